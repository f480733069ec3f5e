/*
 * Builds a PreOrderPickerView over a PreOrderPickerAdapter fed with DeliveryDay entries, and
 * checks the day and time NumberPickers and the adapter's selection. Days are kept in a
 * SparseArray keyed by their time descriptor. The adapter leaves ASAP out of the day picker, and
 * clicks on the increase and decrease arrows move the selected slot. Day changes are sent to the
 * picker's listener as a user scroll would send them.
 */
package com.taltedex.acid

import android.app.Activity
import android.util.SparseArray
import android.widget.ImageView
import android.widget.NumberPicker
import com.taltedex.acid.presentation.views.adapters.PreOrderPickerAdapter
import com.taltedex.acid.presentation.views.components.DeliveryDay
import com.taltedex.acid.presentation.views.components.PreOrderPickerView
import org.joda.time.DateTime
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreOrderPickerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A fixed time of 18:00 serves as the base for every slot.
     */
    private val six = DateTime(2026, 12, 17, 18, 0)

    /**
     * Each day's text is just its key as a string. The "Today" and "Tomorrow" labels seen in the
     * picker therefore come from the adapter.
     */
    private fun day(key: Int, vararg times: DateTime) =
            DeliveryDay(key, key.toString()).apply { times.forEach { addDeliveryTime(it) } }

    private fun picker(vararg days: DeliveryDay): Pair<PreOrderPickerView, PreOrderPickerAdapter> {
        val data = SparseArray<DeliveryDay>()
        // Days are keyed by timeDescriptor, so a second day with the same key would replace the
        // first.
        days.forEach { data.put(it.timeDescriptor, it) }
        val adapter = PreOrderPickerAdapter(activity, data)
        val view = PreOrderPickerView(activity, null)
        view.setAdapter(adapter)
        return view to adapter
    }

    private val PreOrderPickerView.days get() = findViewById<NumberPicker>(R.id.day_picker)
    private val PreOrderPickerView.times get() = findViewById<NumberPicker>(R.id.time_picker)

    @Test
    fun picksADayAndASlot() {
        val (view, adapter) = picker(day(DeliveryDay.ASAP), day(DeliveryDay.TODAY, six, six.plusMinutes(30)),
                day(DeliveryDay.TOMORROW, six.plusDays(1).withHourOfDay(12)))

        // The ASAP day is left out of the picker, so the range runs from TODAY to TOMORROW.
        assertEquals(DeliveryDay.TODAY, view.days.minValue)
        assertEquals(DeliveryDay.TOMORROW, view.days.maxValue)
        assertArrayEquals(arrayOf("Today", "Tomorrow"), view.days.displayedValues)
        // The time picker shows the slots of the first day in the picker.
        assertArrayEquals(arrayOf("18:00", "18:30"), view.times.displayedValues)

        view.findViewById<ImageView>(R.id.increase_time).performClick()
        assertEquals(1, adapter.selectedHourIndex)
        // At the last slot, another increase keeps the value at 1.
        view.findViewById<ImageView>(R.id.increase_time).performClick()
        assertEquals(1, view.times.value)
        view.findViewById<ImageView>(R.id.decrease_time).performClick()
        assertEquals(0, adapter.selectedHourIndex)
        // At the first slot, another decrease keeps the value at 0.
        view.findViewById<ImageView>(R.id.decrease_time).performClick()
        assertEquals(0, view.times.value)

        // Despite the name, this takes the day's descriptor, here TODAY, as the index.
        adapter.setSelectedDeliveryDayByIndex(DeliveryDay.TODAY)
        adapter.setSelectedDeliveryHourByIndex(1)
        assertEquals(six.plusMinutes(30), adapter.selectedHour.time)
    }

    @Test
    fun changingTheDayShowsItsSlotsFromTheFirst() {
        val (view, adapter) = picker(day(DeliveryDay.TODAY, six, six.plusMinutes(30)),
                day(DeliveryDay.TOMORROW, six.plusDays(1).withHourOfDay(12)))
        // Slot 1 is chosen first, so the reset to slot 0 after the day change can be seen.
        view.times.value = 1
        shadowValueChange(view.days, DeliveryDay.TOMORROW)

        assertEquals(DeliveryDay.TOMORROW, adapter.selectedDayIndex)
        assertArrayEquals(arrayOf("12:00"), view.times.displayedValues)
        assertEquals(0, adapter.selectedHourIndex)
    }

    @Test
    fun aSingleDayLimitsTheDayPickerToIt() {
        // With ASAP and one other day, the picker's range is that one day, and the adapter selects
        // it.
        val (tomorrowOnly, adapter) = picker(day(DeliveryDay.ASAP), day(DeliveryDay.TOMORROW, six.plusDays(1)))
        assertEquals(DeliveryDay.TOMORROW, tomorrowOnly.days.minValue)
        assertEquals(DeliveryDay.TOMORROW, tomorrowOnly.days.maxValue)
        assertArrayEquals(arrayOf("Tomorrow"), tomorrowOnly.days.displayedValues)
        assertEquals(DeliveryDay.TOMORROW, adapter.selectedDayIndex)

        val (todayOnly, _) = picker(day(DeliveryDay.TODAY, six))
        assertArrayEquals(arrayOf("Today"), todayOnly.days.displayedValues)
    }

    @Test
    fun theSelectionStartsAsSoonAsPossible() {
        // The adapter accepts null data and starts on the ASAP day with its own label.
        val adapter = PreOrderPickerAdapter(activity, null)
        assertEquals(DeliveryDay.ASAP, adapter.selectedDay.timeDescriptor)
        assertEquals("As soon as possible", adapter.selectedDay.text)
    }

    /** NumberPicker tells its listener only of user changes: call it as a scroll would. */
    private fun shadowValueChange(picker: NumberPicker, value: Int) {
        // The old value is read before the new one is set, so the listener receives both, as it
        // would from a scroll.
        val old = picker.value
        picker.value = value
        // Reads NumberPicker's private listener field by reflection, so this depends on that field
        // existing under that name.
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (field.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, old, value)
    }
}
