/*
 * Contract between an order confirmation screen and its presenter, split into Event, View and
 * Presenter. The presenter is given an order id through bind and released through unbind. User
 * actions come back from the view as an RxJava Observable of Event values. Everything else the
 * view does is driven by the presenter calling its display, show and hide commands.
 */
package com.taltedex.acid.presentation.screens.orderconfirmation

import android.support.annotation.StringRes
import com.taltedex.acid.domain.models.Campaign
import com.taltedex.acid.presentation.screens.common.databundle.OrderBundle
import com.taltedex.acid.presentation.screens.orderconfirmation.promocampaign.PromotionCampaign
import com.taltedex.acid.presentation.views.adapters.ocp.OCPItemContainerAdapter
import com.taltedex.redpill.model.address.Address
import com.taltedex.redpill.model.campaign.PromoCampaign
import com.taltedex.redpill.model.coupon.Coupon
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.restaurant.PaymentMethod
import com.taltedex.redpill.model.restaurant.Restaurant
import flow.History
import io.reactivex.Observable
import org.joda.time.DateTime

interface OrderConfirmation {

    /**
     * Sealed, so a when over the events can be exhaustive; LoadingCancelled is a singleton with no
     * payload.
     */
    sealed class Event {
        /**
         * Carries the same actionContext and orderBundle that showSelfServiceMenuOption and
         * showSelfServiceCard receive, so a click can be matched back to what was shown.
         */
        data class SelfServiceClicked(val actionContext: String, val orderBundle: OrderBundle) : Event()
        object LoadingCancelled : Event()
    }

    interface View {

        val history: History

        /**
         * Stream of user actions. Promotional-layout actions do not arrive here; they come through
         * the callback passed to displayPromotionalLayout.
         */
        fun events(): Observable<Event>

        fun displayOrderNumber(number: String)
        fun displayOrderArrivesToday(arrivalTime: DateTime, @StringRes statusResource: Int)
        fun displayOrderArrivesTomorrow(arrivalTime: DateTime)

        fun displayPreOrderSameDay(arrivalTime: DateTime)
        fun updateArriveTime(minute: Int)

        fun displayRestaurantClosed()

        fun displayPaymentMethod(paymentMethod: PaymentMethod)

        /**
         * coupon is nullable, so the summary must render when an order has none.
         */
        fun displayOrderSummary(order: Order, restaurant: Restaurant, coupon: Coupon?)
        fun displayOrderItems(items: List<OrderItem>)
        /**
         * The adapter is set separately from displayOrderItems, which only supplies the item list.
         */
        fun setOrderItemsAdapter(adapter: OCPItemContainerAdapter)

        fun displayRestaurantLogo(logoUri: String)
        fun displayRestaurantName(name: String)
        fun displayRestaurantOwner(owner: String)
        fun displayRestaurantAddress(address: Address)
        fun displayRestaurantCompany(company: String)
        fun displayRestaurantOpeningTimes(openingTimes: String)
        fun displayRestaurantOpeningTimesForTomorrow(openingTimes: String)
        /**
         * Hides the whole container rather than blanking the text shown by displayRestaurantOwner.
         */
        fun hideRestaurantOwnerContainer()
        fun hideRestaurantCompanyContainer()

        fun displayDeliveryAddress(address: Address)

        fun displayUserName(name: String)
        fun displayUserCompanyName(name: String)
        /**
         * Visibility is toggled apart from displayUserCompanyName, which only sets the text.
         */
        fun showUserCompanyName()
        fun hideUserCompanyName()

        fun displayDeliveryTime(order: Order)
        fun hideDeliveryTime()

        fun goToSelfService(orderBundle: OrderBundle)
        fun openLink(url: String)
        fun showCampaignBanner(campaign: Campaign)

        fun showLoading()
        fun hideLoading()
        fun hideKeyboard()
        fun showPhoneSupportView()
        fun showRestaurantPhoneSupportView(phoneNumber: String)
        fun showFoodoraSupportView(chatUrl: String)
        fun showSelfServiceMenuOption(actionContext: String, orderBundle: OrderBundle)
        fun showSelfServiceCard(actionContext: String, orderBundle: OrderBundle)

        fun showSelfServiceErrorDialog()

        /**
         * Mutually distinct progress steps; the accepted step also takes a flag for an extra
         * points section.
         */
        fun displayOrderFailedStep()
        fun displaySubmittingOrderStep()
        fun displayOrderAcceptedStep(withPayback: Boolean)

        fun displayOrderDeliveredStep()

        fun showPromotionalToastMessage(message: String)
        fun displayPromotionalLayout(campaign: PromoCampaign,
                                     callback: PromotionCampaign.Callback,
                                     order: Order)
        fun hidePromotionalLayout()

        fun displayLiveTrackingView(trackingUrl: String, isFoodora: Boolean)

        fun displayBackendPaybackError()
        fun hidePayback()
        /**
         * Shows the card number together with the collected point count as an Int.
         */
        fun showPayback(number: String, withCollectedPoints: Int)
        fun showPaybackEncouragementMessage(withAssumedPoints: Int)
    }

    /**
     * The presenter holds per-order work between bind, which receives the order id, and unbind.
     */
    interface Presenter {
        fun bind(orderId: String)
        fun unbind()
    }
}
