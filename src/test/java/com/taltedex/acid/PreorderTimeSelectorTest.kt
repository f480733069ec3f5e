/*
 * Tests the preorder check box and hint of the checkout payment screen, shown through
 * CheckoutPaymentHost for a restaurant and an order. The clock is fixed at 10:00 UTC and the
 * default zone is set to Europe/Berlin before each test, then both are restored afterwards. The
 * restaurant offers one preorder range today around the fixed "now" and one tomorrow evening, plus
 * a restricted menu section. The order's deliveryTime holds either a UTC ISO string or "" for as
 * soon as possible. Tests check the hint text, the dialog of remaining slots, the refusal for
 * restricted items, and the changes written to the order.
 */
package com.taltedex.acid

import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.taltedex.acid.domain.helpers.DeliveryTimeHelper
import com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection.Event.PreorderTimeChange
import com.taltedex.acid.presentation.screens.checkout.payment.PreorderTimeSelector
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.restaurant.AvailabilityRange
import com.taltedex.redpill.model.restaurant.Menu
import com.taltedex.redpill.model.restaurant.MenuSection
import com.taltedex.redpill.model.restaurant.Restaurant
import com.taltedex.redpill.model.restaurant.RestaurantItem
import com.telvinor.android.start.CheckoutPaymentHost
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Now is 2030-05-01 12:00 on the device, in Europe/Berlin (UTC+2), as in the restaurant. */
@RunWith(RobolectricTestRunner::class)
class PreorderTimeSelectorTest {
    /**
     * Captured before any test changes it, so resetClockAndZone can restore the device's own zone.
     */
    private val deviceZone = TimeZone.getDefault()
    private val today = AvailabilityRange("2030-05-01T11:00:00+02:00", "2030-05-01T13:00:00+02:00")
    private val tomorrow = AvailabilityRange("2030-05-02T18:00:00+02:00", "2030-05-02T18:30:00+02:00")

    @Before
    fun fixClockAndZone() {
        // 10:00 UTC is 12:00 in Berlin, which is "now" for every check that follows.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2030-05-01T10:00:00Z").millis)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
    }

    @After
    fun resetClockAndZone() {
        DateTimeUtils.setCurrentMillisSystem()
        TimeZone.setDefault(deviceZone)
    }

    /**
     * The second section is restricted and holds item i-9 with its size i-9-large.
     */
    private fun restaurant(preorderTimes: List<AvailabilityRange> = listOf(today, tomorrow)) = Restaurant(
            preorderTimes = preorderTimes, menu = Menu(listOf(MenuSection(items = listOf(RestaurantItem("i-1"))),
            MenuSection(isRestricted = true, items = listOf(RestaurantItem("i-9", sizes = listOf(RestaurantItem("i-9-large"))))))))

    /**
     * An empty deliveryTime means no preorder time is set.
     */
    private fun order(deliveryTime: String = "", vararg items: String) =
            Order().apply { this.deliveryTime = deliveryTime; this.items = items.map { OrderItem(it) } }

    private fun show(order: Order, restaurant: Restaurant = restaurant()) = CheckoutPaymentHost.show(restaurant, order)

    private val PreorderTimeSelector.box get() = findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box)
    private val PreorderTimeSelector.hint get() = findViewById<TextView>(R.id.checkout_payment_pre_order_hint)
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun withoutATimeTheHintShowsUnchecked() {
        val selector = show(order())
        assertFalse(selector.box.isChecked)
        assertEquals("Order for later", selector.hint.text.toString())
        // Index 2 of the relative compound drawables is the end drawable, the edit icon, which is
        // absent when no time is set.
        assertNull(selector.hint.compoundDrawablesRelative[2])
    }

    @Test
    fun aTimeShowsItsDayAndTimeInTheDeviceZoneWithTheEditIcon() {
        val selector = show(order("2030-05-01T22:30:00Z"))
        assertTrue(selector.box.isChecked)
        // 22:30 UTC is 00:30 the next day in Berlin, hence "Tomorrow". 10:30 UTC is 12:30 the same
        // day.
        assertEquals("Tomorrow - 00:30", selector.hint.text.toString())
        assertNotNull(selector.hint.compoundDrawablesRelative[2])
        assertEquals("Today - 12:30", show(order("2030-05-01T10:30:00Z")).hint.text.toString())
    }

    @Test
    fun checkingOpensTheDialogWithTheTimesStillToCome() {
        val selector = show(order("", "i-1"))
        selector.box.performClick()

        assertTrue(dialog().isShowing)
        assertEquals("Set day and time", dialog().titleView.text.toString())
        val picker = dialog().customView!!
        assertArrayEquals(arrayOf("Today", "Tomorrow"), picker.findViewById<NumberPicker>(R.id.day_picker).displayedValues)
        // Today's range runs from 11:00 to 13:00 local time, but now is 12:00. Only the later
        // quarter-hour slots, 12:15 to 13:00, are offered.
        assertArrayEquals(arrayOf("12:15", "12:30", "12:45", "13:00"), picker.findViewById<NumberPicker>(R.id.time_picker).displayedValues)
        assertTrue(selector.box.isChecked)
    }

    @Test
    fun checkingWithAnItemOrSizeOfARestrictedSectionSaysPreorderIsNotPossibleAndUnchecks() {
        // Both the restricted item's id and its size's id make preorder refuse.
        listOf("i-9", "i-9-large").forEach {
            val selector = show(order("", "i-1", it))
            selector.box.performClick()
            assertFalse(selector.box.isChecked)
            assertEquals("Preorder not possible", dialog().titleView.text.toString())
        }
        // tapping the hint checks the items too
        val selector = show(order("", "i-9"))
        selector.hint.performClick()
        assertFalse(selector.box.isChecked)
        assertEquals("Preorder not possible", dialog().titleView.text.toString())
    }

    @Test
    fun okSavesTheChosenTimeToTheOrderInUtcAndEmitsAChange() {
        val order = order()
        val selector = show(order)
        val changes = selector.events.test()
        selector.box.performClick()
        // One step up from the first slot, 12:15, gives 12:30.
        dialog().customView!!.findViewById<View>(R.id.increase_time).performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()

        // 12:30 in Berlin is stored as 10:30 UTC.
        assertEquals("2030-05-01T10:30:00Z", order.deliveryTime)
        changes.assertValue(PreorderTimeChange)
        assertEquals("Today - 12:30", selector.hint.text.toString())
        // 10:30 UTC is later than the fixed 10:00 now, so the cart does not count as expired.
        assertFalse(DeliveryTimeHelper.isCartExpires(order))
    }

    @Test
    fun uncheckingForAsSoonAsPossibleClearsTheTime() {
        val order = order("2030-05-01T10:30:00Z")
        val selector = show(order)
        val changes = selector.events.test()
        // Clicking a checked box unchecks it. This clears the time, emits one change and restores
        // the default hint.
        selector.box.performClick()

        assertEquals("", order.deliveryTime)
        changes.assertValue(PreorderTimeChange)
        assertEquals("Order for later", selector.hint.text.toString())
    }

    @Test
    fun cancelUnchecksTheBoxOnlyWhenNoTimeIsSet() {
        val selector = show(order())
        selector.box.performClick()
        dialog().getActionButton(DialogAction.NEGATIVE).performClick()
        // Cancelling with no time set leaves the box unchecked.
        assertFalse(selector.box.isChecked)

        val withTime = show(order("2030-05-01T10:30:00Z"))
        // Tapping the hint opens the dialog even when a time is already set. Cancelling then keeps
        // the box checked.
        withTime.hint.performClick()
        dialog().getActionButton(DialogAction.NEGATIVE).performClick()
        assertTrue(withTime.box.isChecked)
    }

    @Test
    fun withoutPreorderTimesLeftTodayOrTomorrowTheSelectorHides() {
        // This range ends at 12:00, which equals now, so no slot is left in it.
        val past = AvailabilityRange("2030-05-01T09:00:00+02:00", "2030-05-01T12:00:00+02:00")
        // Less than two days ahead, but on the day after tomorrow.
        val later = AvailabilityRange("2030-05-03T00:15:00+02:00", "2030-05-03T01:00:00+02:00")
        // No ranges, a used-up range, or only a later day: in each case the selector is GONE.
        listOf(emptyList(), listOf(past), listOf(later)).forEach {
            assertEquals(View.GONE, show(order(), restaurant(it)).visibility)
        }
    }
}
