/*
 * Top-level helpers that write formatted Restaurant values into a TextView, resolving string
 * resources through the view's own context.
 */
package com.taltedex.acid.presentation.screens

import android.widget.TextView
import com.taltedex.acid.R
import com.taltedex.redpill.model.restaurant.Cash
import com.taltedex.redpill.model.restaurant.Restaurant

fun showDistance(ofRestaurant: Restaurant, inView: TextView) {
    inView.text = inView.context.getString(
            R.string.distance_km,
            ofRestaurant.distance
    )
}

fun showDeliveryFee(ofRestaurant: Restaurant, inView: TextView) {
    // A restaurant without a delivery fee is shown with a fee of 0.0.
    inView.text = inView.context.getString(
            R.string.restaurant_delivery_fee,
            ofRestaurant.deliveryFee?.amount ?: 0.0
    )
}

fun showAverageRating(ofRestaurant: Restaurant, inView: TextView) {
    inView.text = inView.context.getString(
            R.string.restaurant_rating_average,
            ofRestaurant.rating.average
    )
}

fun showOrderingInformation(ofRestaurant: Restaurant,
                            inView: TextView,
                            combineWithDeliveryFee: Boolean) {
    // Example: with minOrderValue 10.0 and a fee of 2.5 the total is 12.5 when combining and 10.0
    // otherwise; a null fee adds 0.0.
    val deliveryFee = if (combineWithDeliveryFee) {
        ofRestaurant.deliveryFee?.amount ?: 0.0
    } else {
        0.0
    }

    val minOrderTotal =
            ofRestaurant.minOrderValue + deliveryFee

    val base = inView.context.getString(
            R.string.restaurant_mov_from,
            minOrderTotal
    )

    // Exactly listOf(Cash) appends the cash-only line, a list without Cash appends the no-cash
    // line, and Cash alongside other methods appends nothing. The first test is order and
    // duplicate sensitive, so [Cash, Cash] falls to else.
    inView.text = base + when {
        ofRestaurant.paymentMethods == listOf(Cash) -> {
            "\n" + inView.context.getString(R.string.restaurant_only_cash)
        }
        !ofRestaurant.paymentMethods.contains(Cash) -> {
            "\n" + inView.context.getString(R.string.restaurant_no_cash)
        }
        else -> {
            ""
        }
    }
}
