package com.taltedex.redpill.model.restaurant

import java.io.Serializable

/**
 * A dish of the menu; each of its sizes is an item of its own.
 */
class RestaurantItem(
        var id: String = "",
        var name: String = "",
        var price: Double = 0.0,
        var sizes: List<RestaurantItem> = emptyList()
) : Serializable
