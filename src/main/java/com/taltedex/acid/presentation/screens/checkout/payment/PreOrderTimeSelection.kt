/*
 * A contract for choosing a pre-order time at checkout. The presenter takes the checkout data and
 * the checkbox and dialog callbacks, then drives a view that shows the time dialog, the chosen
 * time, a hint or an unavailable notice.
 */
package com.taltedex.acid.presentation.screens.checkout.payment

import com.taltedex.redpill.model.restaurant.Restaurant

import io.reactivex.subjects.PublishSubject

interface PreOrderTimeSelection {

    sealed class Event {
        /**
         * A singleton with no payload, so subscribers learn that the time changed but must read
         * the new value from the order.
         */
        object PreorderTimeChange : Event()
    }

    interface View {
        fun displayDeliveryTimeSelectionDialog()
        fun displayDeliveryTime(deliveryTime: String, timeZone: String)
        fun displayPreOrderNotAvailable()
        fun initializeDeliveryTimeSelectionDialog(restaurant: Restaurant)
        fun displayPreOrderHint()
        fun uncheckPreOrderCheckbox()
    }

    interface Presenter {
        fun bindData(data: CheckoutPaymentDetailsContainer)
        fun onPreOrderCheckboxChecked()
        /**
         * The empty default lets a caller clear the delivery time and still signal a change.
         */
        fun updateDeliveryTime(deliveryTime: String = "", emitter: PublishSubject<Event>)
        fun onDeliveryTimeSelectionCanceled()
    }
}
