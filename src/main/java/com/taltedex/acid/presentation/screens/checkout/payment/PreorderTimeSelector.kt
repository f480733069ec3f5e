/*
 * A checkout widget lets the user opt into a preorder delivery time and acts as the view half of a
 * presenter contract that is injected when the widget is created. The presenter drives it through
 * the overridden display methods. Taps on the hint or checkbox, and OK or Cancel in the dialog, go
 * back to the presenter, and the events subject travels along as the emitter. The picker dialog
 * and its adapter are built only in initializeDeliveryTimeSelectionDialog, so showing the dialog
 * before that does nothing. Times are shown as a day label plus a formatted time and are sent back
 * to the presenter as UTC.
 */
package com.taltedex.acid.presentation.screens.checkout.payment

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v7.content.res.AppCompatResources
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.taltedex.acid.AcidApplication
import com.taltedex.acid.R
import com.taltedex.acid.domain.helpers.DateTimeUtility
import com.taltedex.acid.domain.helpers.DeliveryTimeHelper
import com.taltedex.acid.presentation.views.adapters.PreOrderPickerAdapter
import com.taltedex.acid.presentation.views.components.DeliveryDay
import com.taltedex.acid.presentation.views.components.PreOrderPickerView
import com.taltedex.redpill.model.restaurant.Restaurant
import io.reactivex.subjects.PublishSubject
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

class PreorderTimeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), PreOrderTimeSelection.View {

    @Inject
    lateinit var presenter: PreOrderTimeSelection.Presenter

    private val _subject : PublishSubject<PreOrderTimeSelection.Event> = PublishSubject.create()
    /**
     * The public events stream is the same subject that is handed to presenter.updateDeliveryTime,
     * so subscribers see whatever the presenter emits through it.
     */
    val events : PublishSubject<PreOrderTimeSelection.Event> = _subject
    //delivery time
    private var deliveryTimeAdapter: PreOrderPickerAdapter? = null
    /**
     * Stays null until initialization finds at least one delivery day; until then
     * displayDeliveryTimeSelectionDialog has no effect.
     */
    private var preOrderDialog : MaterialDialog? = null

    init {
        inflate(getContext(), R.layout.preorder, this)

        // In the layout editor injection is skipped and presenter stays uninitialized, so any
        // presenter call there would throw.
        if (!this.isInEditMode) {
            val module = PreOrderTimeSelectionModule(this)
            val graph = AcidApplication.getScopedGraph(module)
            graph.inject(this)
        }
    }

    override fun displayPreOrderHint() {
        findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).isChecked = false
        findViewById<TextView>(R.id.checkout_payment_pre_order_hint).setText(R.string.checkout_preoder_hint)
        // A null drawable removes the edit icon shown next to a chosen time.
        setEditMode(null)
    }

    private fun setEditMode(withDrawable: Drawable?) {
        findViewById<TextView>(R.id.checkout_payment_pre_order_hint)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, withDrawable, null)
    }

    override fun displayDeliveryTime(deliveryTime: String, timeZone: String) {
        findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).isChecked = true

        // The UTC string is moved into the supplied zone before formatting; asDay converts again
        // into the device zone for its day comparison.
        val dateTime = DateTimeUtility.fromUTCStringToUTCDateTime(deliveryTime).toDateTime(DateTimeZone.forID(timeZone))
        val day = dateTime.asDay()
        val time = dateTime.asTime()
        renderDeliveryTime(day, time)
    }

    private fun renderDeliveryTime(day: String, time: String) {
        findViewById<TextView>(R.id.checkout_payment_pre_order_hint).text = "$day - $time"
        setEditMode(AppCompatResources.getDrawable(context, R.drawable.btn_edit))
    }

    private fun DateTime.asDay(): String {
        val deviceZoneId = TimeZone.getDefault().id
        val deviceDateTime = toDateTime(DateTimeZone.forID(deviceZoneId))
        val deviceNow = DateTime.now(DateTimeZone.forID(deviceZoneId));

        // Only a zero day difference gives "today". Every other result, including past dates or
        // dates two or more days ahead, is labelled "tomorrow". For example, 23:30 device time on
        // the current date shows today, and 00:15 the next date shows tomorrow.
        return if (Days.daysBetween(deviceDateTime.toLocalDate(), deviceNow.toLocalDate()) == Days.ZERO) resString(R.string.today) else resString(R.string.tomorrow)
    }

    private fun resString(id: Int): String {
        return resources.getString(id)
    }

    private fun DateTime.asTime(): String {
        return DeliveryTimeHelper.format(this)
    }

    override fun uncheckPreOrderCheckbox() {
        findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).isChecked = false
    }

    override fun displayDeliveryTimeSelectionDialog() {
        preOrderDialog?.show()
    }

    override fun initializeDeliveryTimeSelectionDialog(restaurant: Restaurant) {
        //get possible delivery times from  restaurant
        //based on the possible delivery times render delivery days and times using the deliveryTimeAdapter
        val deliveryTimes = DeliveryTimeHelper.getPossibleDeliveryTimes(restaurant.preorderTimes)

        // Check if there are possible preorder times.
        if (deliveryTimes.isEmpty()) {
            // No delivery days left -> Hide preorder.
            this.visibility = View.GONE
            return
        }
        // Only times that fall on day 0 or day 1 survive, so this can be empty even when
        // deliveryTimes is not.
        val deliveryDays = extractDeliveryTimes(deliveryTimes)

        if (deliveryDays.size() > 0) {
            if(restaurant.canOrder()) {
                // The ASAP entry is added only when ordering right now is allowed, and it is keyed
                // like the other days by its descriptor.
                deliveryDays.append(DeliveryDay.ASAP, DeliveryDay(DeliveryDay.ASAP, resString(R.string.asap)))
            }
            deliveryTimeAdapter = PreOrderPickerAdapter(context, deliveryDays)

            preOrderDialog = makePreOrderDialog()
            // If the dialog has no custom view or the picker id is absent, the safe calls skip
            // binding the adapter.
            preOrderDialog!!.customView
                    ?.findViewById<PreOrderPickerView>(R.id.preorderPickerView)
                    ?.setAdapter(deliveryTimeAdapter!!)

        } else {
            // No delivery days left -> Hide preorder.
            this.visibility = View.GONE
        }

    }

    private fun extractDeliveryTimes(deliveryTimes: List<DateTime>): SparseArray<DeliveryDay> {
        val deviceZoneId = TimeZone.getDefault().id
        val nowInDevice = DateTime(DateTimeZone.UTC).toDateTime(DateTimeZone.forID(deviceZoneId))

        // The same-day entry carries the "later" label rather than "today". Fresh DeliveryDay
        // objects on each call keep repeated initialization from piling up times from earlier
        // calls.
        val today = DeliveryDay(DeliveryDay.TODAY, resString(R.string.later))
        val tomorrow = DeliveryDay(DeliveryDay.TOMORROW, resString(R.string.tomorrow))

        val deliveryDays = SparseArray<DeliveryDay>()
        deliveryTimes.forEach {
            val dateTimeInDeviceTZ = it.toDateTime(DateTimeZone.forID(deviceZoneId))
            // A result of 0 goes to the same-day entry and 1 to the next-day entry; any other
            // value drops the time.
            val daysInBetween = DeliveryTimeHelper.daysInBetween(dateTimeInDeviceTZ, nowInDevice)
            when (daysInBetween) {
                0L -> {
                    addToDay(it, today, deliveryDays)
                }
                1L -> {
                    addToDay(it, tomorrow, deliveryDays)
                }
                else -> { /* ignored */
                }
            }
        }

        return deliveryDays
    }

    private fun addToDay(dateTime: DateTime, deliveryDay: DeliveryDay, accumulator: SparseArray<DeliveryDay>) {
        deliveryDay.addDeliveryTime(dateTime)

        // Make sure that every day that we found times is in the list of days
        if (accumulator.get(deliveryDay.timeDescriptor) == null) {
            // The day is inserted once, when its first time arrives; later times mutate the same
            // object already held in the array.
            accumulator.append(deliveryDay.timeDescriptor, deliveryDay)
        }
    }

    /**
     * Cancelable(false) leaves OK and Cancel as the only ways out, so the presenter always hears
     * the outcome.
     */
    private fun makePreOrderDialog() =
            MaterialDialog.Builder(context)
                    .title(R.string.checkout_preorder_set_day_and_time)
                    .customView(R.layout.preorder_picker_view, false)
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.accent_primary)
                    .onPositive { _, _ -> onDeliveryTimeSelected() }
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.accent_primary)
                    .onNegative{ _, _ -> presenter.onDeliveryTimeSelectionCanceled()}
                    .cancelable(false)
                    .build()

    private fun onDeliveryTimeSelected() {
        //save data and update the hint with new delivery time
        deliveryTimeAdapter?.let { adapter ->
            adapter.setSelectedDeliveryDayByIndex(adapter.selectedDayIndex)
            // The picker's current indices are committed as the selection before the selected time
            // is read.
            adapter.setSelectedDeliveryHourByIndex(adapter.selectedHourIndex)
        }
        // Null results when there is no adapter, when ASAP is chosen, or when no hour is selected,
        // and each of these clears the time.
        val deliveryTime = deliveryTimeAdapter?.let { getSelectedDeliveryTime(it) }

        if(deliveryTime == null) {
            clearDeliveryTime()
        } else {
            updateDeliveryTime(deliveryTime)
        }
    }

    private fun getSelectedDeliveryTime(adapter: PreOrderPickerAdapter): DateTime? {
        // The "as soon as possible" day has no specific time
        return if(adapter.getSelectedDay().timeDescriptor == DeliveryDay.ASAP) null else adapter.getSelectedHour()?.time
    }

    private fun updateDeliveryTime(dateTime: DateTime) {
        //save data and update the hint with the new delivery time
        val utcTime = DeliveryTimeHelper.formatAsDeliveryTime(dateTime.toDateTime(DateTimeZone.UTC))
        // The presenter receives the time already formatted in UTC, together with the subject to
        // emit on.
        presenter.updateDeliveryTime(utcTime, _subject)

        renderDeliveryTime(dateTime.asDay(), dateTime.asTime())
    }

    private fun clearDeliveryTime() {
        // With the time argument left at its default, the presenter is told to drop any stored
        // delivery time.
        presenter.updateDeliveryTime(emitter = _subject)
        displayPreOrderHint()
    }

    override fun displayPreOrderNotAvailable() {
        MaterialDialog.Builder(context)
                .title(R.string.dialog_preorder_not_possible_title)
                .content(R.string.dialog_preorder_not_possible_content)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun display(data: CheckoutPaymentDetailsContainer) {
        // Listeners are set before binding data so that the presenter's first callbacks find a
        // working UI; calling display again replaces the listeners rather than adding more.
        setupListeners()
        presenter.bindData(data)
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.checkout_payment_pre_order_hint).setOnClickListener {
            // The box is checked as a tap on it would, then checked against restricted items.
            findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).isChecked = true
            // The presenter may reverse the forced check through uncheckPreOrderCheckbox, for
            // example when preorder turns out not to be allowed.
            presenter.onPreOrderCheckboxChecked()
        }

        //react to pre-order checkbox
        findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).setOnClickListener {

            // The click listener runs after the toggle, so isChecked here is the new state.
            if (findViewById<CheckBox>(R.id.checkout_payment_pre_order_check_box).isChecked) {
                presenter.onPreOrderCheckboxChecked()
            } else {
                //reset time
                clearDeliveryTime()
            }
        }
    }
}
