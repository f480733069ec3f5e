/*
 * Bundles a restaurant with a delivery-time flag and the click callback invoked with it.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import com.taltedex.redpill.model.restaurant.Restaurant

data class LieferheldRestaurant(
        val restaurant: Restaurant,
        val showDeliveryTimeEstimation: Boolean = false,
        val onClick: (Restaurant) -> Unit
)
