/*
 * Opens the app's SQLite file through ORMLite and creates its two tables, last order info and
 * current order, when the file is first made. The @Singleton scope on the @Inject constructor
 * gives one helper per graph.
 */
package com.taltedex.acid.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.taltedex.acid.data.lastorderinfo.model.LastOrderInfoEntity;
import com.taltedex.acid.data.storage.models.OrderEntity;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's SQLite database, opened through ORMLite.
 */
@Singleton
public class AcidDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "acid.db";
    private static final int DATABASE_VERSION = 1;

    @Inject
    public AcidDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, LastOrderInfoEntity.class);
            TableUtils.createTable(connectionSource, OrderEntity.class);
        } catch (SQLException e) {
            // Rethrown unchecked, so a table that cannot be made fails the database creation.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<LastOrderInfoEntity, String> getLastOrderInfoDao() throws SQLException {
        return getDao(LastOrderInfoEntity.class);
    }

    /**
     * The id type is Void because OrderEntity has no id column, so only calls that need no id
     * apply, such as queryForAll and deleteBuilder, which OrderDataSource uses.
     */
    public Dao<OrderEntity, Void> getOrderDao() throws SQLException {
        return getDao(OrderEntity.class);
    }
}
