package com.taltedex.acid.presentation.screens.dishdetails

import com.taltedex.acid.R
import com.taltedex.acid.presentation.helpers.screens.ScreenBundle
import com.taltedex.acid.presentation.screens.Screen
import com.taltedex.acid.presentation.screens.injectDependencies
import com.taltedex.redpill.model.order.OrderItem
import java.io.Serializable
import javax.inject.Inject

/**
 * The dish details of a restaurant's menu item; with an order item (from the cart) it edits that
 * one. The view reads the ids and the item from the [ScreenBundle], where the screen puts them
 * when it is created.
 */
data class DishDetailsScreen(
        val restaurantId: String,
        val restaurantItemId: String,
        val orderItem: OrderItem? = null
) : Screen() {

    @Inject
    @Transient
    lateinit var screenBundle: ScreenBundle

    init {
        injectDependencies()
        screenBundle.putExtras(DishDetailsScreen::class.java.simpleName, ExtraWrapper(restaurantId, restaurantItemId, orderItem))
    }

    override fun getLayout() = R.layout.dish_details

    class ExtraWrapper(val restaurantId: String, val restaurantItemId: String, val orderItem: OrderItem?) : Serializable
}
