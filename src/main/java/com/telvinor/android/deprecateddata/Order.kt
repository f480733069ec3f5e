package com.telvinor.android.deprecateddata

import com.telvinor.android.data.Product
import java.io.Serializable

/**
 * A placed order as checkout hands it to the success screen. deliveryMethod is "0" for delivery
 * and "2" for pickup; products holds one entry per piece ordered; orderInformation is the
 * backend's reference for the order, which payments made after it (a tip) name.
 */
data class Order(
    val orderNumber: String,
    val restaurantId: String?,
    val deliveryMethod: String?,
    val products: List<Product>?,
    val foodTrackUrl: String?,
    val shareFoodTrackUrl: String?,
    val orderInformation: String?
) : Serializable
