/*
 * Drives the order confirmation screen under Robolectric. A backend rule serves the order data and
 * Orders opens the activity. The tests then read views, started intents, tracked events and the
 * recorders of the ad reporter and the payment provider. checkout() puts back the state checkout
 * leaves and clears those recorders, because they outlive a single test. The cases cover leaving
 * the screen, the order summary, the reference and tracker, promotion and support, tipping,
 * dine-in, tracking once per order and recovery from lost state.
 */
package com.telvinor.android.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.activity.fragment.PromotionBannerFragmentImpl
import com.telvinor.android.activity.orderdetails.OrderNumberActivityImpl
import com.telvinor.android.activity.orderdetails.TipDriverFragmentImpl
import com.telvinor.android.analytics.AnalyticsClickedSupportLink
import com.telvinor.android.analytics.AnalyticsPromotionCampaign
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import com.telvinor.android.start.Backend
import com.telvinor.android.start.Orders
import com.telvinor.android.ui.widget.OrderNumberView
import com.telvinor.android.ui.widget.TakeawayForegroundColorSpan
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import payments.PaymentProvider

@RunWith(RobolectricTestRunner::class)
class SuccessActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test class fails at construction if the application has no order flow component.
     */
    private val component = TakeawayApplication.getOrderFlowComponent()!!
    /**
     * This is a getter, so each read fetches restaurant 1234's basket from the repository again,
     * including after the screen has emptied it.
     */
    private val basket get() = component.basketRepository.getBasket("1234")

    /** As checkout leaves them: the order's basket and the delivery address. */
    @Before
    fun checkout() {
        component.selectedLocationRepository.selectedLocation = SelectedLocation("10115", 52.53, 13.38)
        basket.addAll(Orders.products)
        // These recorders are shared statics, so leftovers from an earlier test would break the
        // exact counts asserted later.
        AdWordsConversionReporter.reports.clear()
        PaymentProvider.started.clear()
        PaymentProvider.paid = false
    }

    /**
     * Filters the tracked events by title; most tests then expect exactly one through single().
     */
    private fun events(title: String) = component.trackingManager.events.filter { it.title == title }

    /**
     * Each call consumes the next started intent, so calls must follow the order in which the
     * screen started activities.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun headerShowsTheBrandAndEveryWayOutClearsBasketsAndRemarks() {
        val activity = Orders.open().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.successToolbar)
        assertEquals("Close. Returns to the restaurants", toolbar.navigationContentDescription)
        val logo = activity.findViewById<ImageView>(R.id.brandLogo)
        // The logo loads asynchronously, so waitFor blocks until it has a drawable before the
        // exits are tried.
        Orders.waitFor { logo.drawable != null }

        // Each exit (the toolbar close button, back, the new order button) is tried on a refilled
        // basket with a product remark. Each one must empty both and start the restaurant list.
        listOf(
            { toolbar.children.first { it is ImageButton }.performClick() },
            { activity.onBackPressed() },
            { activity.findViewById<View>(R.id.newOrderButton).performClick() }
        ).forEach { leave ->
            basket.addAll(Orders.products)
            component.dataset.productRemarkMap["11,c-Cheese"] = "No onions"
            leave()
            assertTrue(basket.isEmpty() && component.dataset.productRemarkMap.isEmpty())
            val list = nextStarted()
            assertEquals(RestaurantListActivity::class.java.name, list.component?.className)
            // The flags must equal clear-top exactly, with no other flag set alongside it.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, list.flags)
        }
    }

    @Test
    fun orderSummaryMergesProductsByProductAndChoices() {
        val activity = Orders.open().get()
        assertEquals("Pizza Roma", activity.findViewById<TextView>(R.id.orderSummaryRestaurantName).text)
        // The summary also shows the restaurant logo.
        assertEquals(VISIBLE, activity.findViewById<View>(R.id.orderSummaryLogo).visibility)
        // the size name only where the product's group has several sizes; the first remark given
        assertEquals(
            listOf("2x Pizza Small\nCheese\nNo onions", "1x Cola"),
            activity.findViewById<ViewGroup>(R.id.orderSummaryContents).children.map { (it as TextView).text.toString() }.toList()
        )
    }

    @Test
    fun referenceFoodTrackerAndShareButton() {
        val activity = Orders.open().get()
        val reference = activity.findViewById<TextView>(R.id.orderReference).text as Spanned
        assertEquals("Order reference: #A-17", reference.toString())
        // Exactly one colour span must exist, and it covers only the reference number.
        val span = reference.getSpans(0, reference.length, TakeawayForegroundColorSpan::class.java).single()
        assertEquals("#A-17", reference.substring(reference.getSpanStart(span), reference.getSpanEnd(span)))
        assertEquals(activity.getColor(R.color.spruce), span.color)

        val webView = activity.findViewById<WebView>(R.id.webview)
        val tracker = shadowOf(webView)
        // The tracker URL gets the app language as its only query parameter, added here with a
        // question mark.
        assertEquals("https://track.web-host.example/orders/A-17?lang=en", tracker.lastLoadedUrl)
        // Finishing the page load is what hides the loader.
        tracker.webViewClient.onPageFinished(webView, tracker.lastLoadedUrl)
        assertEquals(GONE, activity.findViewById<View>(R.id.webviewLoader).visibility)
        @Suppress("DEPRECATION")
        assertTrue(tracker.webViewClient.shouldOverrideUrlLoading(webView, "https://maps.example/route"))
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://maps.example/route"), nextStarted().let { it.action to it.data })

        activity.findViewById<View>(R.id.shareOrderButton).performClick()
        // The share goes out as a chooser; the intent it wraps carries the text with the share
        // URL.
        assertEquals(
            "I ordered at Pizza Roma on Telvinor. Follow my order: https://track.web-host.example/s/A-17",
            nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )

        // A tracker URL that already has a query gets the language appended with an ampersand.
        // Without a share URL, the share button is hidden.
        val other = Orders.open(Orders.order(foodTrackUrl = "https://track.web-host.example/o?id=A-17", shareFoodTrackUrl = null)).get()
        assertEquals("https://track.web-host.example/o?id=A-17&lang=en", shadowOf(other.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(GONE, other.findViewById<View>(R.id.shareOrderButton).visibility)
    }

    @Test
    fun promotionBannerAndCustomerSupport() {
        val activity = Orders.open().get()
        // The banner is fetched asynchronously; its analytics event marks that it has been shown.
        Orders.waitFor { events(AnalyticsPromotionCampaign.TITLE).isNotEmpty() }
        val title = activity.findViewById<TextView>(R.id.promotionBannerTitle)
        assertEquals("Free delivery next time", title.text)
        // Visibility is checked on the banner's container, which is the title's parent.
        assertEquals(VISIBLE, (title.parent as View).visibility)
        assertEquals(AnalyticsPromotionCampaign.BannerReferralScreen.CONFIRMATION, events(AnalyticsPromotionCampaign.TITLE).single().parameters["screen"])

        // The support control is a group, and its first child starts the mail intent.
        activity.findViewById<ViewGroup>(R.id.supportButton).getChildAt(0).performClick()
        val mail = nextStarted()
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@telvinor.example", mail.action to mail.dataString)
        assertEquals("Order #A-17", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            mapOf("orderNumber" to "A-17", "screen" to AnalyticsClickedSupportLink.ReferralScreen.CONFIRMATION),
            events(AnalyticsClickedSupportLink.TITLE).single().parameters
        )

        // a banner the backend does not have stays hidden
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val none = PromotionBannerFragmentImpl.newInstance("NoSuchBanner", AnalyticsPromotionCampaign.BannerReferralScreen.CONFIRMATION)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, none).commitNow()
        // Runs the main looper up to 40 times with 5 ms pauses, about 200 ms, so the unknown
        // banner's lookup can finish before the check that it stayed hidden.
        repeat(40) { shadowOf(getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals(GONE, none.requireView().visibility)
    }

    @Test
    fun tipTheDriverOfADeliveryOrderWithTheInfoSheet() {
        val controller = Orders.open()
        val activity = controller.get()
        assertEquals(VISIBLE, activity.findViewById<View>(R.id.tipTheDriverContainer).visibility)

        activity.findViewById<View>(R.id.tipDriverInfoIcon).performClick()
        // Opening the info sheet is tracked with the order number as its only parameter.
        assertEquals(mapOf("orderNumber" to "A-17"), events(TipDriverFragmentImpl.TIP_INFO_CLICKED).single().parameters)
        val scrim = activity.findViewById<View>(R.id.tippingInfoBottomSheetScrim)
        assertEquals(VISIBLE, scrim.visibility)
        assertEquals(
            "All of your tip for order #A-17 goes to your driver; Telvinor keeps none of it.",
            activity.findViewById<TextView>(R.id.tipInfoText).text.toString()
        )
        // Tapping the scrim closes the sheet.
        scrim.performClick()
        assertEquals(GONE, scrim.visibility)

        // the choices are shares of the order total, 13.00; a pick reaches the fragment through the activity
        activity.findViewById<View>(R.id.tipDriverButton).performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The three amounts are 5, 10 and 15 percent of 13.00, formatted in euros; the
        // non-breaking space is replaced so the strings compare.
        assertEquals(listOf("0,65 €", "1,30 €", "1,95 €"), dialog.items.map { it.toString().replace('\u00A0', ' ') })
        dialog.clickOnItem(1)
        // Picking the second choice starts a single payment of exactly 1.30.
        assertEquals(BigDecimal("1.30"), PaymentProvider.started.single().amount)

        // the payment page returns to the screen's scheme; the provider answers unpaid
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("telvinor-tip://paid")))
        val status = activity.findViewById<TextView>(R.id.tipDriverStatus)
        assertEquals("Your tip was not paid.", status.text.toString())
        // Google Pay answers with an activity result
        PaymentProvider.paid = true
        // Now that the provider answers paid, the result for the tip request code shows thanks and
        // hides the tip button.
        shadowOf(activity).callOnActivityResult(TipDriverFragmentImpl.REQUEST_CODE_TIP_PAYMENT, RESULT_OK, null)
        assertEquals("Thank you! Your driver gets your tip.", status.text.toString())
        assertEquals(GONE, activity.findViewById<View>(R.id.tipDriverButton).visibility)
    }

    @Test
    fun dineInOrdersShowTheirNumberInsteadOfTrackerTipAndNewOrder() {
        // This is set before opening, so the screen starts as a dine-in order.
        component.orderModeAndOrderFlowRepository.setOrderModeAndOrderFlow(OrderMode.DINE_IN, OrderFlow.DINE_IN)
        val activity = Orders.open().get()
        val number = activity.findViewById<OrderNumberView>(R.id.successOrderNumber)
        // The number view carries the restaurant name as its description, along with the order
        // number.
        assertEquals(listOf(VISIBLE, "Pizza Roma", "A-17"), listOf(number.visibility, number.description, number.orderNumber))
        listOf(R.id.orderReference, R.id.orderDetailsFoodTracker, R.id.tipTheDriverContainer, R.id.newOrderButton, R.id.labelForgotSomething, R.id.dividerLine)
            .forEach { assertEquals(GONE, activity.findViewById<View>(it).visibility) }

        number.findViewById<View>(R.id.orderNumberFullScreenButton).performClick()
        // The intent from the full-screen button builds that activity, and its content is a single
        // text with the number.
        val fullScreen = Robolectric.buildActivity(OrderNumberActivityImpl::class.java, nextStarted()).setup().get()
        assertEquals("A-17", (fullScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
    }

    @Test
    fun tracksTheSuccessPageAndOnlyOneTransactionPerOrder() {
        // Payment method 0 is reported as cash below, and the voucher of 20 is larger than the
        // order.
        basket.paymentMethodId = 0
        basket.voucherAmount = BigDecimal("20")
        val controller = Orders.open()
        assertEquals(mapOf("restaurantId" to "1234"), events("Success page").single().parameters)
        // 13.00 plus 2.50 delivery is 15.50, which caps the voucher of 20; the product ids 11, 11
        // and 21 are the three products.
        assertEquals(
            mapOf(
                "transactionId" to "A-17", "restaurantId" to "1234", "revenue" to BigDecimal("13.00"),
                "voucherDiscount" to BigDecimal("15.50"), // at most the total with the delivery costs
                "numberOfItems" to 5, // three products and two bags, one for each started 10.00
                "deliveryCosts" to BigDecimal("2.50"), "productIds" to listOf("11", "11", "21"), "currency" to "EUR",
                "isReorder" to false, "paymentMethod" to "cash", "deliveryType" to "delivery", "checkoutType" to "V2",
                "usedSavedPaymentMethod" to true
            ),
            events("Transaction").single().parameters
        )
        // A single conversion report is made for the order.
        assertEquals(listOf("YOUR_CONVERSION_ID_1/YOUR_CONVERSION_LABEL_1/1.000000/true"), AdWordsConversionReporter.reports)

        // Recreating the screen must not track the transaction again or report another conversion.
        controller.recreate()
        // Waits for the summary to be rebuilt, so any repeated tracking would have happened before
        // the counts are read.
        Orders.waitFor { controller.get().findViewById<ViewGroup>(R.id.orderSummaryContents).childCount > 0 }
        assertEquals(1, events("Transaction").size)
        assertEquals(1, AdWordsConversionReporter.reports.size)
    }

    @Test
    fun pickupOrdersAreTrackedAsPickupAndAdsReportOnlyForListedCountries() {
        // Delivery method 2 is a pickup order: it is tracked as a phone pickup, sends no
        // transaction or conversion, and has no tipping fragment.
        val pickup = Orders.open(Orders.order(deliveryMethod = "2")).get()
        assertEquals(1, events("Pickup order (phone)").size)
        assertTrue(events("Transaction").isEmpty() && AdWordsConversionReporter.reports.isEmpty())
        assertNull(pickup.supportFragmentManager.findFragmentByTag(SuccessActivity.TAG_TIPPING_FRAGMENT))

        component.countryRepository.changeCountry("at") // its code, 7, is not listed
        Orders.open()
        // After the country switch, a delivery order is still tracked as a transaction, but no
        // conversion is reported.
        assertEquals(1, events("Transaction").size)
        assertTrue(AdWordsConversionReporter.reports.isEmpty())
    }

    @Test
    fun startsTheAppOverWhenItLostItsState() {
        // Without a country, the screen treats its state as lost.
        component.configRepository.country = null
        val intent = SuccessActivity.newIntent(app, "1234", Orders.order(), false, false)
        val activity = Robolectric.buildActivity(SuccessActivity::class.java, intent).setup().get()
        // The screen finishes at once and starts the restaurant list in its place.
        assertTrue(activity.isFinishing)
        assertEquals(RestaurantListActivity::class.java.name, nextStarted().component?.className)
    }
}
