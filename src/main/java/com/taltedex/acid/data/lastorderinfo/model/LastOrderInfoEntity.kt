package com.taltedex.acid.data.lastorderinfo.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Stored row of the last order's info; the order id is the key.
 */
@DatabaseTable(tableName = "last_order_info")
class LastOrderInfoEntity {
    @DatabaseField(columnName = "order_id", id = true)
    var orderId: String = ""
    @DatabaseField(columnName = "user_name")
    var userName: String = ""
    @DatabaseField(columnName = "user_email")
    var userEmail: String = ""
    @DatabaseField(columnName = "order_number")
    var orderNumber: String = ""
    @DatabaseField(columnName = "restaurant_name")
    var restaurantName: String = ""
    @DatabaseField(columnName = "restaurant_id")
    var restaurantId: String = ""
}
