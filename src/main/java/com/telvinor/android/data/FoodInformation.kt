package com.telvinor.android.data

import java.io.Serializable

/**
 * Allergens and additives of a dish, as the menu lists them.
 */
data class FoodInformation(
    val allergens: List<String> = emptyList(),
    val additives: List<String> = emptyList()
) : Serializable {

    /** True when the dish lists any allergen or additive. */
    fun hasFoodAInfo() = allergens.isNotEmpty() || additives.isNotEmpty()
}
