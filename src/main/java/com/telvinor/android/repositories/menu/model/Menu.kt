package com.telvinor.android.repositories.menu.model

import com.telvinor.android.data.Discount
import com.telvinor.android.data.Product
import com.telvinor.android.data.ProductSize
import com.telvinor.android.repositories.restaurant.model.Restaurant
import java.util.Calendar

/**
 * A restaurant's menu as the backend sends it: its product groups (a product and its sizes), its
 * discounts and the plastic bag product added to orders, if any.
 */
class Menu(
    private val productGroups: List<ProductGroup>,
    private val discounts: List<Discount>,
    val plasticBag: Product?
) {
    fun getProductGroupBySizeId(sizeId: String): ProductGroup? =
        productGroups.firstOrNull { group -> group.productSizes.any { it.sizeid == sizeId } }

    /**
     * The discounts valid on the day of the given time: those without a weekday, and those whose
     * weekday holds the day's number (Calendar.DAY_OF_WEEK, 1 is Sunday).
     */
    fun getDiscounts(time: Calendar): List<Discount> {
        val day = time.get(Calendar.DAY_OF_WEEK).toString()
        return discounts.filter { it.weekday.isNullOrEmpty() || it.weekday.contains(day) }
    }
}

data class ProductGroup(val productSizes: List<ProductSize>)

/**
 * The backend's answer for a restaurant's menu page.
 */
data class MenuResponse(val restaurant: Restaurant, val menu: Menu)
