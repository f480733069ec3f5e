/*
 * Wires the real chain for saving, reading and deleting the last order's info: AcidDatabaseHelper
 * on the Robolectric application, then the dao with its mapper, the data source, and the use
 * cases. Each test calls the use cases, which return RxJava results, and checks what get returns
 * and how many rows the dao counts. The helper is closed after every test. A last test swaps in a
 * dao whose methods all throw, to see how the use cases report failure.
 */
package com.taltedex.acid

import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDao
import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDaoImpl
import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSourceImpl
import com.taltedex.acid.data.lastorderinfo.mapper.LastOrderInfoMapper
import com.taltedex.acid.data.storage.AcidDatabaseHelper
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.DeleteLastOrderInfoImpl
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.sql.SQLException

@RunWith(RobolectricTestRunner::class)
class LastOrderInfoTest {
    private val helper = AcidDatabaseHelper(RuntimeEnvironment.getApplication())
    private val dataSource = LastOrderInfoDataSourceImpl(LastOrderInfoDaoImpl(helper, LastOrderInfoMapper()))
    private val save = SaveLastOrderInfoUseCase(dataSource)
    private val get = GetLastOrderInfoUseCase(dataSource)
    private val delete = DeleteLastOrderInfoImpl(dataSource)
    /**
     * Each test saves this record first. Later saves change either its order id or other fields.
     */
    private val info = LastOrderInfo("Ann Lee", "ann@example.com", "o-1", "1234", "Pizza Roma", "r-7")

    @After
    fun close() = helper.close()

    @Test
    fun savesReadsAndDeletesTheLastOrderInfo() {
        save(info).blockingAwait()
        // Use cases are invoked as functions. Save and delete give a completable that is awaited,
        // and get gives a single value.
        assertEquals(info, get().blockingGet())

        delete().blockingAwait()
        // After delete, get gives an empty LastOrderInfo equal to the default one, not an error.
        assertTrue(get().blockingGet().isEmpty())
        assertEquals(LastOrderInfo(), get().blockingGet())
    }

    @Test
    fun savingAgainUpdatesTheRowOfThatOrder() {
        save(info).blockingAwait()
        save(info.copy(orderNumber = "5678", restaurantName = "Sushi Bar")).blockingAwait()

        // Saving the same order id again updates the one row instead of adding a second.
        assertEquals(1, helper.lastOrderInfoDao.countOf())
        assertEquals("5678", get().blockingGet().orderNumber)
        assertEquals("r-7", get().blockingGet().restaurantId)
        assertEquals("Sushi Bar", get().blockingGet().restaurantName)
    }

    @Test
    fun aNewerOrderReplacesTheStoredOneAndDeleteEmptiesTheStore() {
        save(info).blockingAwait()
        save(info.copy(orderId = "o-2")).blockingAwait()
        assertEquals("o-2", get().blockingGet().orderId)
        // A different order id still leaves one row, so only one last order is ever kept.
        assertEquals(1, helper.lastOrderInfoDao.countOf())

        // delete also offers call(), whose result is awaited; that path empties the table as well.
        delete.call().await()

        assertEquals(0, helper.lastOrderInfoDao.countOf())
    }

    @Test
    fun aFailingDaoReachesTheSubscriberAsAnError() {
        val failing = object : LastOrderInfoDao {
            override fun createOrUpdate(lastOrderInfo: LastOrderInfo) = throw SQLException("disk full")
            override fun get(): LastOrderInfo = throw SQLException("locked")
            override fun delete() = throw SQLException("locked")
        }
        val source = LastOrderInfoDataSourceImpl(failing)

        // Each dao exception arrives at the test observer as an error and is not thrown by the use
        // case call itself. The dao is therefore only called once the result is subscribed.
        SaveLastOrderInfoUseCase(source)(info).test().assertError(SQLException::class.java)
        GetLastOrderInfoUseCase(source)().test().assertError(SQLException::class.java)
        DeleteLastOrderInfoImpl(source)().test().assertError(SQLException::class.java)
    }
}
