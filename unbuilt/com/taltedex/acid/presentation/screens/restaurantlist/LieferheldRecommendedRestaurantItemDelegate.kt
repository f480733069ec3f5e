/*
 * Binds one recommended-restaurant list row to its data. It sets the click handler, the name and
 * the promoted label, and passes the shared fields to the base class's bind. It then loads a logo
 * whose URL is built from the restaurant id, plus an optional overlay badge. Image sizes come from
 * a lazily built Dimensions holder that every later row reuses. The overlay badge is shown only
 * for the first image-overlay campaign feature with a non-blank image, and hidden otherwise.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.view.View

import com.taltedex.acid.R
import com.taltedex.acid.domain.models.campaigns.CampaignFeature
import com.taltedex.acid.presentation.helpers.images.ImageLoader
import com.taltedex.acid.presentation.view.BadgeFactory
import com.taltedex.acid.presentation.wrappers.ResourcesDelegate

import kotlinx.android.synthetic.main.item_recommended_restaurant_list.view.*

import javax.inject.Inject

class LieferheldRecommendedRestaurantItemDelegate @Inject constructor(
    private val imageLoader: ImageLoader,
    badgeFactory: BadgeFactory,
    private val resDelegate: ResourcesDelegate) : BaseLieferheldRestaurantItemDelegate<LieferheldRecommendedRestaurant>(badgeFactory) {

    override val layoutFile = R.layout.item_recommended_restaurant_list
    override val associatedDataType = LieferheldRecommendedRestaurant::class.java

    /**
     * Built on first access from the screen width and three dimension resources, then reused for
     * every row this delegate binds.
     */
    private val dimensions by lazy {
        Dimensions(resDelegate.screenWidthInPixels,
                resDelegate.getDimensionInPixel(R.dimen.recommended_restaurant_image_height),
                resDelegate.getDimensionInPixel(R.dimen.overlay_badge_width),
                resDelegate.getDimensionInPixel(R.dimen.overlay_badge_height)
        )
    }

    override fun bind(view: View, data: LieferheldRecommendedRestaurant) = with(view) {
        setOnClickListener { data.onClick(data.restaurant) }
        restaurant_name.text = data.restaurant.name
        // INVISIBLE rather than GONE keeps the label's space reserved, so the row layout is the
        // same whether or not the restaurant is promoted.
        promoted_text.visibility =
                if (data.restaurant.isPromoted) View.VISIBLE
                else View.INVISIBLE

        // Base-class overload taking the plain restaurant and the delivery-time flag, for the
        // fields shared with other restaurant rows.
        bind(view, data.restaurant, data.showDeliveryTimeEstimation)

        // The URL depends only on the restaurant id and ends in the id plus .jpg, so id 42 ends in
        // 42.jpg.
        val logoUri = getLogoUri(data.restaurant.id)
        imageLoader.loadImage(
                logoUri,
                restaurant_image,
                dimensions.resLogoWidth,
                dimensions.resLogoHeight)

        attemptToLoadOverlayBadge(data.campaignFeatures, dimensions, this)
    }

    private fun attemptToLoadOverlayBadge(campaignFeatures: List<CampaignFeature>, dimensions: Dimensions, view: View) {
        // First image overlay campaign that actually has an image
        val overlay = campaignFeatures
                .filterIsInstance<CampaignFeature.ImageOverlay>()
                .firstOrNull { it.image.isNotBlank() }
        // Visibility is set in both branches, so a reused row view never keeps a badge from an
        // earlier restaurant.
        if (overlay != null) {
            view.restaurant_overlay_badge.visibility = View.VISIBLE
            imageLoader.loadImage(
                    overlay.image,
                    view.restaurant_overlay_badge,
                    dimensions.badgeOverlayWidth,
                    dimensions.badgeOverlayHeight
            )
        } else {
            //Do not show the overlay badge as it's empty
            view.restaurant_overlay_badge.visibility = View.GONE
        }
    }

    private fun getLogoUri(forRestaurantId: String) =
            "https://images.example/image/brand.example/recommended_restaurants/custom_images/$forRestaurantId.jpg"

}
