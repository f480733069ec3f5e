/*
 * Bundles a recommended restaurant with its campaign features, the estimate flag and a click
 * callback.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import com.taltedex.acid.domain.models.campaigns.CampaignFeature
import com.taltedex.redpill.model.restaurant.Restaurant

data class LieferheldRecommendedRestaurant(
    val restaurant: Restaurant,
    val campaignFeatures: List<CampaignFeature>,
    val showDeliveryTimeEstimation: Boolean,
    val onClick: (restaurant: Restaurant) -> Unit
)
