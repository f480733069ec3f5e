/*
 * Stores the last-order record through an ORMLite Dao, using the mapper to convert between the
 * domain model and the entity in both directions.
 */
package com.taltedex.acid.data.lastorderinfo.dao

import com.taltedex.acid.data.lastorderinfo.mapper.LastOrderInfoMapper
import com.taltedex.acid.data.lastorderinfo.model.LastOrderInfoEntity
import com.taltedex.acid.data.storage.AcidDatabaseHelper
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import javax.inject.Inject

class LastOrderInfoDaoImpl @Inject constructor(private val databaseHelper: AcidDatabaseHelper,
                                               private val mapper: LastOrderInfoMapper) : LastOrderInfoDao {

    /**
     * Fetched from the helper on first use rather than at construction.
     */
    private val dao: Dao<LastOrderInfoEntity, String> by lazy {
        databaseHelper.lastOrderInfoDao
    }

    @Throws(SQLException::class)
    override fun createOrUpdate(lastOrderInfo: LastOrderInfo) {
        dao.createOrUpdate(mapper.from(lastOrderInfo))
    }

    @Throws(SQLException::class)
    override fun get(): LastOrderInfo {
        // Only the first stored row is read; if there are no rows or the mapper returns null, an
        // empty LastOrderInfo is returned instead.
        dao.queryForAll().firstOrNull()?.let {
            mapper.from(it)?.let { return it }
        }
        return LastOrderInfo()
    }

    @Throws(SQLException::class)
    override fun delete() {
        // Removes every stored row, not only the first one that get reads.
        val allOrders = dao.queryForAll()
        if (allOrders != null) {
            dao.delete(allOrders)
        }
    }
}
