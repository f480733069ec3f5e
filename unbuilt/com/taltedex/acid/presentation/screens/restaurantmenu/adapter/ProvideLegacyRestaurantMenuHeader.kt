/*
 * Builds the restaurant menu header as RestaurantMenuDetails made from the restaurant alone, as a
 * single stateless object that callers invoke like a function through ProvideRestaurantMenuHeader.
 */
package com.taltedex.acid.presentation.screens.restaurantmenu.adapter

import com.taltedex.acid.domain.usecases.abtests.MenuDesign
import com.taltedex.acid.presentation.screens.restaurantmenu.delegates.RestaurantMenuDetails
import com.taltedex.redpill.model.restaurant.Restaurant

object ProvideLegacyRestaurantMenuHeader: ProvideRestaurantMenuHeader {
    override fun invoke(
            menuDesign: MenuDesign,
            restaurant: Restaurant,
            onReviewsClicked: () -> Unit
    ): RestaurantMenuDetails = RestaurantMenuDetails(restaurant)
}
