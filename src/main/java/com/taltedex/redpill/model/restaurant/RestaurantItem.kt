package com.taltedex.redpill.model.restaurant

import java.io.Serializable

/**
 * A dish of the menu; each of its sizes is an item of its own. An item excluded from the minimum
 * order does not count towards the restaurant's minimum order value.
 */
class RestaurantItem(
        var id: String = "",
        var name: String = "",
        var price: Double = 0.0,
        var sizes: List<RestaurantItem> = emptyList(),
        var description: String? = null,
        var imageUrl: String? = null,
        var extras: List<Extra> = emptyList(),
        var foodTags: List<String> = emptyList(),
        var lmivHint: String? = null,
        var isExcludedFromMinimumOrder: Boolean = false,
        var productInformation: ProductInformation? = null
) : Serializable

/**
 * The detailed product information (LMIV) of a packaged item.
 */
class ProductInformation(
        var ingredients: String? = null,
        var allergens: List<String> = emptyList(),
        var additives: List<String> = emptyList()
) : Serializable
