/*
 * Groups integer width and height values for a restaurant logo and badge overlay.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

data class Dimensions(
    val resLogoWidth: Int,
    val resLogoHeight: Int,
    val badgeOverlayWidth: Int,
    val badgeOverlayHeight: Int
)
