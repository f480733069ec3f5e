/*
 * Declares blocking storage operations for a single last-order record; each may throw
 * SQLException.
 */
package com.taltedex.acid.data.lastorderinfo.dao

import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import java.sql.SQLException

interface LastOrderInfoDao {
    @Throws(SQLException::class)
    fun createOrUpdate(lastOrderInfo: LastOrderInfo)
    @Throws(SQLException::class)
    fun get(): LastOrderInfo
    @Throws(SQLException::class)
    fun delete()
}
