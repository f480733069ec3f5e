package com.taltedex.acid.data.lastorderinfo.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The single stored row of the last order's info: its key is fixed, so a newer order replaces it.
 */
@DatabaseTable(tableName = "last_order_info")
class LastOrderInfoEntity {
    @DatabaseField(columnName = "id", id = true)
    var id: String = "last"
    @DatabaseField(columnName = "order_id")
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
