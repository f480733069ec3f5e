/*
 * Maps tracking events to fixed Adjust event tokens and exposes a separate transaction
 * confirmation token. forEvent matches AppLaunched by equality and every other event by type.
 * Login events are split further by their source through handleCase, where the tracking and
 * automatic email sources share one token and deep links get another. The restaurant list,
 * category dropdown and search list events all report the same token.
 */
package com.taltedex.acid.utils.tracking.implementation.adjust

import com.taltedex.acid.utils.tracking.implementation.events.AddItemToCart
import com.taltedex.acid.utils.tracking.implementation.events.AppLaunched
import com.taltedex.acid.utils.tracking.implementation.events.ClickCategoryDropdown
import com.taltedex.acid.utils.tracking.implementation.events.DisplayCart
import com.taltedex.acid.utils.tracking.implementation.events.DisplayDishDetail
import com.taltedex.acid.utils.tracking.implementation.events.DisplayFirstOrderInApp
import com.taltedex.acid.utils.tracking.implementation.events.DisplayFirstOrderOnPlatform
import com.taltedex.acid.utils.tracking.implementation.events.DisplayMenuSection
import com.taltedex.acid.utils.tracking.implementation.events.DisplayRestaurantList
import com.taltedex.acid.utils.tracking.implementation.events.DisplayRestaurantMenu
import com.taltedex.acid.utils.tracking.implementation.events.DisplaySuccessfulDiscountedOrder
import com.taltedex.acid.utils.tracking.implementation.events.DisplaySuccessfulOrder
import com.taltedex.acid.utils.tracking.implementation.events.EnterFailedVoucher
import com.taltedex.acid.utils.tracking.implementation.events.Event
import com.taltedex.acid.utils.tracking.implementation.events.Logout
import com.taltedex.acid.utils.tracking.implementation.events.RemoveItemFromCart
import com.taltedex.acid.utils.tracking.implementation.events.RestaurantListForSearch
import com.taltedex.acid.utils.tracking.implementation.events.StartCheckout
import com.taltedex.acid.utils.tracking.implementation.events.SuccessfulLogin
import com.taltedex.acid.utils.tracking.implementation.events.SuccessfulRegistration

object LieferheldAdjustEventCode : AdjustEventCode {

    /**
     * No branch of forEvent returns this token, so it is only available through this property.
     */
    override val transactionConfirmation: String = "h3tkyf"

    /**
     * Events without a branch fall to else. A new Event type therefore needs its own case here to
     * report a distinct token.
     */
    override fun forEvent(event: Event) =
        when (event) {
            // Compared by equality with the AppLaunched value rather than by an is type check.
            AppLaunched -> "cnbarz"

            is SuccessfulRegistration -> "8lwu3w"
            is SuccessfulLogin -> event.handleCase(
                fromTracking = { "2cv3vc" },
                fromAutomaticEmailLoginAttempt = { "2cv3vc" },
                fromDeepLink = { "fjvhzu" }
            )
            is Logout -> "d342l7"

            is DisplayRestaurantList, is ClickCategoryDropdown, is RestaurantListForSearch -> "wpbhp4"

            is DisplayRestaurantMenu -> "c3m01a"
            is DisplayMenuSection -> "5qfjbl"
            is DisplayDishDetail -> "9xpb08"
            is AddItemToCart -> "6h7j0u"
            is RemoveItemFromCart -> "mm6u9l"
            is EnterFailedVoucher -> "qheffc"
            is DisplayCart -> "wv7edk"
            is StartCheckout -> "t7k0yo"
            is DisplaySuccessfulOrder -> "wssx24"
            is DisplaySuccessfulDiscountedOrder -> "w4isw0"

            is DisplayFirstOrderOnPlatform -> "dy2k4q"
            is DisplayFirstOrderInApp -> "iavkrw"

            else -> ""
        }
}
