package com.taltedex.redpill.model.restaurant

import java.io.Serializable

class Menu(var sections: List<MenuSection> = emptyList()) : Serializable

/**
 * Items of a restricted section can't be preordered.
 */
class MenuSection(
        var id: String = "",
        var name: String = "",
        var isRestricted: Boolean = false,
        var items: List<RestaurantItem> = emptyList()
) : Serializable
