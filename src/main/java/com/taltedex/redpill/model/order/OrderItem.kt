package com.taltedex.redpill.model.order

import java.io.Serializable

/**
 * An item of an order: the menu item (or its size) by id, its name and unit price, the extras
 * chosen for it, how many and the customer's comment.
 */
data class OrderItem(
        var id: String = "",
        var name: String = "",
        var price: Double = 0.0,
        var quantity: Int = 1,
        var extras: List<Extra> = emptyList(),
        var comment: String = ""
) : Serializable
