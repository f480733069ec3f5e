/*
 * Holds the string resource id shown as a restaurant list section title.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.support.annotation.StringRes

data class RestaurantSectionHeader(@StringRes val title: Int)
