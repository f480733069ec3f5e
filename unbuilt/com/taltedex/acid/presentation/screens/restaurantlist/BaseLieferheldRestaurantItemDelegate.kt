/*
 * Base list item delegate that inflates a layout chosen by the subclass and fills that layout with
 * restaurant data. Subclasses supply layoutFile and call the protected bind with a restaurant and
 * a flag. bind then shows, in this order, either the delivery estimate or the distance, then the
 * rating, the minimum order text and the badges. Each info helper sets the visibility of all four
 * estimate and distance views, so after a bind only one pair is visible.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltedex.acid.R
import com.taltedex.acid.presentation.common.ItemDelegate
import com.taltedex.acid.presentation.screens.restaurantmenu.adapter.showDistance
import com.taltedex.acid.presentation.screens.restaurantmenu.adapter.showOrderingInformation
import com.taltedex.acid.presentation.view.BadgeFactory
import com.taltedex.acid.presentation.view.getString
import com.taltedex.acid.presentation.view.model.ForScreen
import com.taltedex.acid.presentation.views.rating.RatingBarView
import com.taltedex.redpill.model.restaurant.Restaurant
import org.apmem.tools.layouts.FlowLayout

abstract class BaseLieferheldRestaurantItemDelegate<D>(private val badgeFactory: BadgeFactory) :
    ItemDelegate<D> {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself;
     * the holder keeps no view references, so bind looks views up on each call.
     */
    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(layoutFile, parent, false)
        return ViewHolder(view)
    }

    protected fun bind(
        view: View,
        restaurant: Restaurant,
        showDeliveryTimeEstimation: Boolean
    ) {
        // The estimate is shown only when the caller asks for it and the restaurant has one; for
        // example, a true flag with a null estimation still shows the distance.
        if (showDeliveryTimeEstimation && restaurant.deliveryTimeEstimation != null) {
            showDeliveryTimeEstimation(view, restaurant)
        } else {
            showDistanceInfo(view, restaurant)
        }
        displayRating(view, restaurant)
        val restaurantMinimumOrder = view.findViewById<TextView>(R.id.minimum_order_value)
        showOrderingInformation(restaurant, restaurantMinimumOrder, false)
        displayBadges(view, restaurant)
    }

    /**
     * Formats the estimate's min and max into delivery_time_estimate; it is reached only after
     * bind has checked that the estimation is not null.
     */
    private fun showDeliveryTimeEstimation(view: View, restaurant: Restaurant) {
        view.findViewById<TextView>(R.id.delivery_time_estimation_header).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.delivery_time_estimation).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.distance_header).visibility = View.GONE
        view.findViewById<TextView>(R.id.distance).visibility = View.GONE
        view.findViewById<TextView>(R.id.delivery_time_estimation).text = getString(
            view,
            R.string.delivery_time_estimate, restaurant.deliveryTimeEstimation.min, restaurant.deliveryTimeEstimation.max
        )
    }

    private fun showDistanceInfo(view: View, restaurant: Restaurant) {
        view.findViewById<TextView>(R.id.delivery_time_estimation_header).visibility = View.GONE
        view.findViewById<TextView>(R.id.delivery_time_estimation).visibility = View.GONE
        view.findViewById<TextView>(R.id.distance_header).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.distance).visibility = View.VISIBLE
        showDistance(restaurant, view.findViewById<TextView>(R.id.distance))
    }

    private fun displayRating(view: View, restaurant: Restaurant) {
        val ratingTotal = restaurant.rating.total
        // Large counts are capped as text: 9876 shows as "9876", and 12000 shows as "9999+".
        val ratingAmount = if (ratingTotal < RATING_LIMIT) ratingTotal.toString() else LIMIT_TEXT
        val ratingAmountText =
            view.context.getString(R.string.restaurant_item_rating, ratingAmount)
        view.findViewById<TextView>(R.id.restaurant_rating_header).text = ratingAmountText
        view.findViewById<RatingBarView>(R.id.restaurant_rating).setRating(restaurant.rating.average)
    }

    private fun displayBadges(view: View, restaurant: Restaurant) {
        val flowLayout = view.findViewById<FlowLayout>(R.id.badge_flow_layout)
        val layoutInflater = LayoutInflater.from(view.context)
        // Removes badges left from an earlier bind, since a recycled row keeps its old child
        // views.
        flowLayout.removeAllViews()
        // Only badges marked for the restaurant list screen are inflated and appended, in the
        // factory's order.
        val badges = badgeFactory.generateFor(restaurant).filter { it.isForScreen(ForScreen.RESTAURANT_LIST) }
        badges
            .map { badgeFactory.createView(it, flowLayout, layoutInflater) }
            .forEach { view.findViewById<FlowLayout>(R.id.badge_flow_layout).addView(it) }
    }

    /**
     * Layout resource id that create inflates for every item of this delegate.
     */
    abstract val layoutFile: Int

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val LIMIT_TEXT = "9999+"
        private const val RATING_LIMIT = 10000
    }

}
