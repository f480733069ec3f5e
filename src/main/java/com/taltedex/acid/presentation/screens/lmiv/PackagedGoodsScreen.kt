package com.taltedex.acid.presentation.screens.lmiv

import com.taltedex.acid.R
import com.taltedex.acid.presentation.screens.Screen

/**
 * The detailed product information (LMIV) of a restaurant's menu item.
 */
data class PackagedGoodsScreen(val restaurantId: String, val restaurantItemId: String) : Screen() {

    override fun getLayout() = R.layout.packaged_goods

    companion object {
        @JvmStatic
        fun instanceForItem(restaurantId: String, restaurantItemId: String) = PackagedGoodsScreen(restaurantId, restaurantItemId)
    }
}
