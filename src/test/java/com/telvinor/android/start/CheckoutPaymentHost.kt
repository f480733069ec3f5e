package com.telvinor.android.start

import android.app.Activity
import com.taltedex.acid.presentation.screens.checkout.payment.CheckoutPaymentDetailsContainer
import com.taltedex.acid.presentation.screens.checkout.payment.PreorderTimeSelector
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.Restaurant
import org.robolectric.Robolectric

/**
 * The preorder part of the checkout payment screen, which the app lacks: the screen holds a
 * PreorderTimeSelector (built as layout inflation builds it) and hands it the restaurant and the
 * current order. A plain activity plays that screen here.
 */
object CheckoutPaymentHost {
    fun show(restaurant: Restaurant, order: Order): PreorderTimeSelector {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selector = PreorderTimeSelector(activity, null)
        activity.setContentView(selector)
        selector.display(CheckoutPaymentDetailsContainer(restaurant, order))
        return selector
    }
}
