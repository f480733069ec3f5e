/*
 * Binds the header row of a restaurant menu list from a RestaurantMenuHeader. create inflates the
 * header layout into a holder, and bind fills the distance, delivery fee, average rating, ordering
 * information and reviews views from the wrapped restaurant. It also wires the reviews button to
 * the header's onReviewsClicked callback.
 */
package com.taltedex.acid.presentation.screens.menu

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltedex.acid.R
import com.taltedex.acid.presentation.common.ItemDelegate
import com.taltedex.acid.presentation.screens.showAverageRating
import com.taltedex.acid.presentation.screens.showDeliveryFee
import com.taltedex.acid.presentation.screens.showDistance
import com.taltedex.acid.presentation.screens.showOrderingInformation
import com.taltedex.acid.presentation.view.getString
import com.taltedex.redpill.model.restaurant.Restaurant
import kotlinx.android.synthetic.main.item_restaurant_menu_header.view.*

object RestaurantMenuHeaderItemDelegate : ItemDelegate<RestaurantMenuHeader> {

    override val associatedDataType: Class<RestaurantMenuHeader> = RestaurantMenuHeader::class.java

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): RecyclerView.ViewHolder =
            ItemDelegate.Holder(layoutInflater.inflate(R.layout.item_restaurant_menu_header, parent, false))

    override fun bind(view: View, data: RestaurantMenuHeader) {
        showDistance(data.restaurant, view.restaurant_menu_distance)
        showDeliveryFee(data.restaurant, view.restaurant_menu_delivery_fee)
        showAverageRating(data.restaurant, view.restaurant_menu_rating_numerical)
        showOrderingInformation(data.restaurant, view.restaurant_menu_mov, false)
        showRatingsAndReviews(data, view)
    }

    private fun showRatingsAndReviews(data: RestaurantMenuHeader, view: View) {
        // One formatted count feeds both the review count label and the button text.
        val reviewCount = totalReviewCount(of = data.restaurant, withContext = view.context)
        view.restaurant_menu_rating_stars.setRating(data.restaurant.rating.average)
        view.restaurant_menu_review_count.text = view.getString(R.string.restaurant_review_count, reviewCount)
        // A total of 0 disables the button, and so does a negative total, which also shows the
        // placeholder text. A total of 1500 keeps the button enabled but shows the placeholder.
        view.restaurant_menu_reviews_button.isEnabled = data.restaurant.rating.total > 0
        view.restaurant_menu_reviews_button.text = view.getString(R.string.restaurant_item_rating, reviewCount)
        // The listener is replaced on every bind, so a recycled view invokes the current item's
        // callback.
        view.restaurant_menu_reviews_button.setOnClickListener { data.onReviewsClicked.invoke() }
    }

    // Counts outside 0..999 are shown with the "max" placeholder string
    private fun totalReviewCount(
            of: Restaurant,
            withContext: Context
    ): String = if (of.rating.total in 0..999) {
        of.rating.total.toString()
    } else {
        withContext.getString(R.string.restaurant_max_review_count)
    }
}
