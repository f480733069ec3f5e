package com.telvinor.android.start

import android.app.Activity
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.taltedex.acid.R
import com.taltedex.acid.presentation.common.NoContentView
import com.taltedex.acid.presentation.screens.dishdetails.DishDetailsScreen
import com.taltedex.acid.presentation.screens.dishdetails.extras.DishExtrasViewImpl
import com.taltedex.acid.presentation.views.adapters.PreOrderPickerAdapter
import com.taltedex.acid.presentation.views.components.DeliveryDay
import com.taltedex.acid.presentation.views.activities.FlowActivity
import com.taltedex.acid.presentation.views.components.PreOrderPickerView
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.AvailabilityRange
import com.taltedex.redpill.model.restaurant.Restaurant
import com.telvinor.android.activity.TakeawayActivity
import com.telvinor.android.activity.content.WebViewFragment
import com.telvinor.android.activity.dialog.ReviewRestaurantDialog
import java.time.Duration
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import org.joda.time.DateTime
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start under Robolectric: opens each screen as a user reaches it, prints what it shows
 * and writes its screenshot to target/screens/. Run with `mvn -B test -Dtest=AppStart`. The
 * backend stand-in runs around each screen group, with the app's API base URLs pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val backend = Backend()

    /** The core's views, hosted in a plain activity as a checkout or list screen would host them. */
    @Test
    fun coreViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val picker = PreOrderPickerView(activity, null)
        val days = SparseArray<DeliveryDay>()
        val start = DateTime.now().withTime(18, 0, 0, 0)
        days.put(DeliveryDay.TODAY, DeliveryDay(DeliveryDay.TODAY, activity.getString(R.string.today)).apply {
            addDeliveryTime(start); addDeliveryTime(start.plusMinutes(30))
        })
        days.put(DeliveryDay.TOMORROW, DeliveryDay(DeliveryDay.TOMORROW, activity.getString(R.string.tomorrow)).apply {
            addDeliveryTime(start.plusDays(1).withTime(12, 0, 0, 0))
        })
        picker.setAdapter(PreOrderPickerAdapter(activity, days))
        activity.setContentView(picker)
        Screens.show("preorder-picker", picker)

        listOf<Pair<String, (NoContentView) -> Unit>>(
                "no-content" to { it.displayNoContent(R.string.tos, R.string.asap, R.drawable.ic_exclamation_mark) },
                "no-internet" to { it.displayNoInternet() },
                "error-while-loading" to { it.displayErrorWhileLoading() }
        ).forEach { (name, state) ->
            val view = NoContentView(activity)
            state(view)
            activity.setContentView(view, LinearLayout.LayoutParams(480, 800))
            Screens.show(name, view)
        }
    }

    /**
     * The preorder time selector of the checkout payment screen, for a restaurant that takes
     * preorders today and tomorrow: unchecked, its day and time dialog, and the time chosen there.
     */
    @Test
    fun preorderTimeSelection() {
        val hour = DateTime.now().hourOfDay().roundFloorCopy()
        val tomorrow = hour.plusDays(1).withTime(12, 0, 0, 0)
        val selector = CheckoutPaymentHost.show(Restaurant(preorderTimes = listOf(
                AvailabilityRange(hour.plusHours(1).toString(), hour.plusHours(3).toString()),
                AvailabilityRange(tomorrow.toString(), tomorrow.plusHours(2).toString()))), Order())
        Screens.show("preorder-time", selector)
        selector.findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.show("preorder-time-dialog", dialog.window!!.decorView)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.show("preorder-time-chosen", selector)
    }

    /**
     * A web page (the terms) in the page fragment, as a screen hosts it, and the restaurant review
     * dialog on the app's base activity, opened without a review link.
     */
    @Test
    fun webPages() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebViewFragment.newInstance("https://www.web-host.example/terms.html")).commitNow()
        show("web-page", host.findViewById(android.R.id.content))

        val activity = Robolectric.buildActivity(TakeawayActivity::class.java).setup().get()
        val dialog = ReviewRestaurantDialog(activity, null).apply { show() }
        show("review-dialog", dialog.window!!.decorView)
    }

    /**
     * The order success screen as checkout opens it (SuccessActivity.newIntent): a delivery order,
     * with its basket and address as checkout leaves them, and a dine-in order.
     */
    @Test
    @Config(qualifiers = "w480dp-h1100dp")
    fun successScreen() {
        val component = TakeawayApplication.getOrderFlowComponent()!!
        component.selectedLocationRepository.selectedLocation = SelectedLocation("10115", 52.53, 13.38)
        component.basketRepository.getBasket("1234").addAll(Orders.products)
        show("success-delivery", Orders.open().get().loaded().window.decorView)

        component.orderModeAndOrderFlowRepository.setOrderModeAndOrderFlow(OrderMode.DINE_IN, OrderFlow.DINE_IN)
        Screens.show("success-dine-in", Orders.open().get().loaded().window.decorView)
    }

    /** Waits for the brand logo and the promotion banner, which load on their own. */
    private fun Activity.loaded() = apply {
        Orders.waitFor {
            findViewById<ImageView>(com.telvinor.android.R.id.brandLogo).drawable != null &&
                findViewById<View>(com.telvinor.android.R.id.promotionBanner).height > 0
        }
    }

    /**
     * A menu item in the acid host activity, as a user opens it from the menu (pizza with sizes
     * and extras, its required crust group opened), then its detailed product information.
     */
    @Test
    fun dishDetails() {
        val activity = Robolectric.buildActivity(FlowActivity::class.java,
                FlowActivity.newIntent(RuntimeEnvironment.getApplication(), DishDetailsScreen("r-7", "i-1"))).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        fun loaded(id: Int) = Orders.waitFor { activity.findViewById<TextView>(id).text.isNotEmpty() }
        loaded(R.id.dish_details_quantity)
        activity.findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.show("dish-details", content)

        activity.findViewById<TextView>(R.id.dish_details_allergens_button).performClick()
        loaded(R.id.packaged_goods_information)
        Screens.show("dish-product-information", content)
    }

    private fun show(name: String, root: android.view.View) {
        Screens.show(name, root)
        println("   page: " + shadowOf(root.findViewById<WebView>(com.telvinor.android.R.id.webview)).lastLoadedUrl)
    }
}
