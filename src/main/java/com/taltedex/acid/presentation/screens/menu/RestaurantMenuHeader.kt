/*
 * Pairs a restaurant with the callback run when its reviews are clicked.
 */
package com.taltedex.acid.presentation.screens.menu

import com.taltedex.redpill.model.restaurant.Restaurant

data class RestaurantMenuHeader(val restaurant: Restaurant, val onReviewsClicked: () -> Unit)
