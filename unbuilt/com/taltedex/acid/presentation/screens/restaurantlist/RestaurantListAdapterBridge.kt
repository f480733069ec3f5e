/*
 * Turns a list of restaurants into the mixed item list shown by a shared VersatileAdapter, and
 * reports groupings and clicks to a MarketingTracker. setContent puts each restaurant in a group
 * and then picks one of two layouts: two sections with image cards, or a flat card list. It puts
 * an optional Payback ad in front, replaces the adapter items and tracks the groups. Each card's
 * click callback goes through onRestaurantClicked, which reads selectedListing and the click
 * listener when the click happens.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import com.taltedex.acid.R
import com.taltedex.acid.domain.models.campaigns.CampaignFeature
import com.taltedex.acid.domain.models.restaurant.Open
import com.taltedex.acid.domain.models.restaurant.PreorderOption
import com.taltedex.acid.domain.models.restaurant.availability
import com.taltedex.acid.domain.payback.PaybackState
import com.taltedex.acid.presentation.common.VersatileAdapter
import com.taltedex.acid.presentation.models.listing.ListingContent
import com.taltedex.acid.presentation.screens.common.delegates.PaybackAdWrapper
import com.taltedex.acid.presentation.screens.common.delegates.Spacing
import com.taltedex.acid.utils.tracking.MarketingTracker
import com.taltedex.redpill.model.restaurant.Restaurant
import javax.inject.Inject

class RestaurantListAdapterBridge @Inject constructor(
        private val versatileAdapter: VersatileAdapter,
        private val marketingTracker: MarketingTracker
) : RestaurantListingBridge {

    override var onRestaurantItemClickListener: ((restaurant: Restaurant, listing: ListingContent) -> Unit)? = null

    /**
     * Read at click time, not when items are built, so changing it after setContent affects later
     * clicks on existing cards.
     */
    override var selectedListing: ListingContent = ListingContent.ALL
    override val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
            versatileAdapter.asRecyclerAdapter()

    override fun itemCount(): Int = versatileAdapter.itemCount

    /**
     * Read only while setContent builds recommended cards, so a new value takes effect on the next
     * setContent call.
     */
    override var badges: List<CampaignFeature> = emptyList()

    override fun setContent(
            restaurants: List<Restaurant>,
            paybackState: PaybackState,
            isEstimatedDeliveryTimeFeatureOn: Boolean
    ) {
        // The recommended split applies only when at least one restaurant is recommended and all
        // image-qualifying restaurants lead the list. Otherwise every restaurant falls into Open,
        // Preorder or Closed.
        val splitIntoRecommendedSections = canDisplayRestaurantsWithImages(restaurants)
        val restaurantsWithGroups = restaurants
                .map { RestaurantWithGroup(restaurant = it, group = getGroup(it, splitIntoRecommendedSections)) }

        val items = createAdapterItems(restaurantsWithGroups, isEstimatedDeliveryTimeFeatureOn)

        // When present, the Payback ad is always the first item, ahead of the restaurant cards.
        versatileAdapter.items = wrap(paybackState) + items
        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        versatileAdapter.notifyDataSetChanged()

        trackGroups(restaurantsWithGroups)
    }

    /**
     * Checks run in order, so a recommended, orderable restaurant becomes Recommended even though
     * it is also open. Without the split flag it is classed by availability alone.
     */
    private fun getGroup(restaurant: Restaurant, canDisplayRecommended: Boolean): Group =
            when {
                canDisplayRecommended && qualifiesForImage(restaurant) -> Group.Recommended
                restaurant.availability == Open -> Group.Open
                restaurant.availability is PreorderOption -> Group.Preorder
                else -> Group.Closed
            }

    private fun canDisplayRestaurantsWithImages(restaurants: List<Restaurant>): Boolean {
        return restaurants.any { it.isRecommended } && areRestaurantsSortedByRecommendation(restaurants)
    }

    // True when no restaurant qualifying for an image appears after the first one that doesn't.
    private fun areRestaurantsSortedByRecommendation(restaurants: List<Restaurant>): Boolean {
        // For qualifying flags [yes, yes, no, yes], dropWhile leaves [no, yes] and the result is
        // false. For [yes, no, no] it leaves [no, no] and the result is true. An empty list gives
        // true.
        return restaurants.dropWhile { qualifiesForImage(it) }.none { qualifiesForImage(it) }
    }

    private fun createAdapterItems(
            restaurantsWithGroups: List<RestaurantWithGroup<Group>>,
            isEstimatedDeliveryTimeFeatureOn: Boolean
    ): List<Any> {
        return when {
            // Recommended is assigned only under the split flag, so image cards are chosen exactly
            // when that flag held and at least one restaurant qualified.
            restaurantsWithGroups.any { it.group == Group.Recommended } -> mapToCardsWithImages(
                    restaurantsWithGroups,
                    isEstimatedDeliveryTimeFeatureOn
            )
            else -> mapToCards(
                    restaurantsWithGroups,
                    isEstimatedDeliveryTimeFeatureOn
            )
        }
    }

    private fun wrap(paybackState: PaybackState): List<PaybackAdWrapper> = when (paybackState) {
        is PaybackState.Active -> listOf(PaybackAdWrapper(paybackState.basePoints, paybackState.revenue))
        else -> emptyList()
    }

    private fun qualifiesForImage(restaurant: Restaurant) =
            restaurant.isRecommended and restaurant.canOrder()

    private fun mapToCardsWithImages(
            restaurants: List<RestaurantWithGroup<Group>>,
            isEstimatedDeliveryTimeFeatureOn: Boolean
    ): List<Any> {
        // The split uses the same image test as the grouping, so the second part holds every other
        // restaurant, closed ones included, in input order.
        val (recommended, openOrPreorder) = restaurants.partition { qualifiesForImage(it.restaurant) }

        val recommendedItems = recommended.withIndex().flatMap { (index, indexedRestaurant) ->
            listOf(
                    LieferheldRecommendedRestaurant(
                            restaurant = indexedRestaurant.restaurant,
                            badges = badgesForRestaurant(indexedRestaurant.restaurant),
                            onClick = { onRestaurantClicked(indexedRestaurant, index) },
                            isEstimatedDeliveryTimeFeatureOn = isEstimatedDeliveryTimeFeatureOn
                    ),
                    Spacing
            )
        }

        // Click positions continue after the recommended section: with two recommended
        // restaurants, the first card here reports position 2.
        val openOrPreorderItems = openOrPreorder.withIndex().flatMap { (index, indexedRestaurant) ->
            listOf(
                    LieferheldRestaurant(
                            restaurant = indexedRestaurant.restaurant,
                            isEstimatedDeliveryTimeFeatureOn = isEstimatedDeliveryTimeFeatureOn,
                            onClick = {
                                onRestaurantClicked(indexedRestaurant, index + recommended.size)
                            }
                    ),
                    Spacing
            )
        }

        // Each card is followed by a Spacing item and the list starts with one. A section with no
        // cards also gets no header.
        return listOf(Spacing) +
                recommendedItems.withSectionHeader(R.string.restaurant_recommended_section_header) +
                openOrPreorderItems.withSectionHeader(R.string.restaurant_section_header)
    }

    private fun badgesForRestaurant(restaurant: Restaurant): List<CampaignFeature> {
        // Keeps the badges whose campaign tag appears among the restaurant's tags, in the order of
        // the badges list.
        return badges.filter { restaurant.tags.contains(it.campaignTag) }
    }

    private fun trackGroups(items: List<RestaurantWithGroup<Group>>) = marketingTracker
            .trackRestaurantListGroups(items.map { it.restaurant }, distinctGroups(items))

    /**
     * Tracking runs before the listener, and when no listener is set only the click is tracked.
     */
    internal fun onRestaurantClicked(
            withGroup: RestaurantWithGroup<Group>,
            position: Int
    ) {
        marketingTracker.trackRestaurantClick(withGroup.restaurant, withGroup.trackingLabel, position)

        onRestaurantItemClickListener?.invoke(withGroup.restaurant, selectedListing)
    }

    private fun List<Any>.withSectionHeader(@StringRes title: Int): List<Any> {
        return if (isEmpty()) emptyList()
        else listOf(RestaurantSectionHeader(title)) + this
    }

    private fun mapToCards(
            restaurants: List<RestaurantWithGroup<Group>>,
            isEstimatedDeliveryTimeFeatureOn: Boolean
    ): List<Any> {
        // Used when no restaurant is Recommended: one card per restaurant in input order, each
        // followed by Spacing. Positions match the list index, and there are no headers and no
        // leading Spacing.
        return restaurants.withIndex().flatMap { (index, indexedRestaurant) ->
            listOf(
                    LieferheldRestaurant(
                            restaurant = indexedRestaurant.restaurant,
                            isEstimatedDeliveryTimeFeatureOn = isEstimatedDeliveryTimeFeatureOn,
                            onClick = {
                                onRestaurantClicked(indexedRestaurant, index)
                            }
                    ),
                    Spacing
            )
        }
    }
}
