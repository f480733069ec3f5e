/*
 * Presents pre-order time selection for checkout. bindData must run before every other method
 * because it stores the container they all read. It then shows either the saved delivery time or a
 * hint. Checking the box is refused when the order holds restricted items. Cancelling the dialog
 * unchecks the box only when no time is set yet.
 */
package com.taltedex.acid.presentation.screens.checkout.payment

import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.Restaurant

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PreOrderTimeSelectionPresenter @Inject constructor(
        private val view: PreOrderTimeSelection.View
) : PreOrderTimeSelection.Presenter {

    /**
     * Any method that reads this before bindData throws UninitializedPropertyAccessException.
     */
    private lateinit var container: CheckoutPaymentDetailsContainer

    override fun bindData(data: CheckoutPaymentDetailsContainer) {
        this.container = data
        view.initializeDeliveryTimeSelectionDialog(data.restaurant)
        val deliveryTime = data.currentOrder.deliveryTime
        displayDeliveryTime(deliveryTime)
    }

    private fun displayDeliveryTime(deliveryTime: String) {
        if (deliveryTime.isBlank()) {
            view.displayPreOrderHint()
        } else {
            val timezone = container.restaurant.timezone
            view.displayDeliveryTime(deliveryTime, timezone)
        }
    }

    override fun updateDeliveryTime(deliveryTime: String, emitter: PublishSubject<PreOrderTimeSelection.Event>) {
        // This writes the time onto the container's order object itself, so anything that reads
        // that same order sees the new time.
        container.currentOrder.deliveryTime = deliveryTime
        emitter.onNext(PreOrderTimeSelection.Event.PreorderTimeChange)
    }

    override fun onPreOrderCheckboxChecked() {
        val currentOrder = container.currentOrder
        if (currentOrder.hasRestrictedItems(container.restaurant)) {
            view.uncheckPreOrderCheckbox()
            view.displayPreOrderNotAvailable()
        } else {
            view.displayDeliveryTimeSelectionDialog()
        }
    }

    // True if the order contains an item (or one of its sizes) from a restricted menu section.
    private fun Order.hasRestrictedItems(fromRestaurant: Restaurant): Boolean {
        val restrictedSections = fromRestaurant.menu.sections.filter { it.isRestricted }
        // Appending the item to its own sizes collects both ids. For example, an item with two
        // sizes contributes three ids.
        val ids = restrictedSections.flatMap { it.items }
                .flatMap { it.sizes + it }
                .map { it.id }
        // A null item list counts as having no restricted items.
        return items?.any { it.id in ids } ?: false
    }

    override fun onDeliveryTimeSelectionCanceled() {
        val deliveryTime = container.currentOrder.deliveryTime
        // A time chosen earlier survives a cancelled dialog, and the box stays checked.
        if (deliveryTime.isNullOrBlank()) {
            view.uncheckPreOrderCheckbox()
        }
    }
}
