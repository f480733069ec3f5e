/*
 * Holds the tip arguments and the computed tip amounts once init is called; until then tip is
 * null, and dialog picks and payment answers are ignored. The button lists the amounts, formatted
 * as currency, in a dialog. A pick starts a payment for the amount at the same index. Both payment
 * answers end in showPaymentResult, which asks the provider and updates the status text and the
 * button.
 */
package com.telvinor.android.activity.orderdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.tipping.TipDriverArguments
import com.telvinor.android.tipping.TipDriverFragment
import com.telvinor.android.ui.dialog.TakeawayListPickerDialog
import com.telvinor.android.ui.widget.TakeawayTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import payments.PaymentProvider

/**
 * Tipping the driver: the user picks a tip, a share of the order total, in a list dialog and pays
 * it through the payment provider. The payment's answer comes back through the activity: as an
 * activity result (Google Pay) or as a new intent to the return address (the payment page); the
 * fragment then asks the provider whether the tip was paid.
 */
class TipDriverFragmentImpl : Fragment(R.layout.fragment_tip_driver), TipDriverFragment {

    private var tip: TipDriverArguments.RestaurantBased? = null
    private var choices: List<BigDecimal> = emptyList()
    private var onInfoIconClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tipDriverInfoIcon).setOnClickListener { onInfoIconClick?.invoke() }
        view.findViewById<View>(R.id.tipDriverButton).setOnClickListener {
            val config = TakeawayApplication.getOrderFlowComponent()!!.configRepository
            // Builds the locale from the current language and country, so de and DE format 1.18 as
            // 1,18 €; a current country is required, or the !! throws.
            val format = NumberFormat.getCurrencyInstance(Locale(config.getCurrentLanguage().iso, config.country!!.isoCode))
            // The dialog lists the amounts in the order of choices, so the picked index maps
            // straight back into choices.
            TakeawayListPickerDialog.show(requireActivity(), getString(R.string.tip_driver_title), choices.map { format.format(it) }, DIALOG_TYPE_TIP)
        }
    }

    override fun init(arguments: TipDriverArguments, orderNumber: String) {
        // Only RestaurantBased arguments are handled; any other kind leaves tip and choices as
        // they were.
        when (arguments) {
            is TipDriverArguments.RestaurantBased -> {
                tip = arguments
                // Each amount is orderTotal times the percentage over 100, rounded half up to
                // cents, so a total of 23.50 gives 1.18, 2.35 and 3.53.
                choices = TIP_PERCENTAGES.map { arguments.orderTotal.multiply(BigDecimal(it)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) }
            }
        }
    }

    override fun setOnInfoIconClickListener(listener: () -> Unit) {
        onInfoIconClick = listener
    }

    override fun trackHasTipInfoClicked(orderNumber: String) {
        TakeawayApplication.getOrderFlowComponent()!!.trackingManager.track(TIP_INFO_CLICKED, mapOf("orderNumber" to orderNumber))
    }

    override fun onDialogListItemClicked(optionIndex: Int, dialogType: Int) {
        // Ignores picks made before init and picks from other dialog types.
        val tip = tip ?: return
        if (dialogType == DIALOG_TYPE_TIP) {
            PaymentProvider.start(
                requireActivity(),
                PaymentProvider.Payment(tip.orderInformation, choices[optionIndex], tip.returnUrl, tip.googlePayAvailable),
                REQUEST_CODE_TIP_PAYMENT
            )
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not read; whether the tip was paid comes from the provider in
        // showPaymentResult.
        if (requestCode == REQUEST_CODE_TIP_PAYMENT) {
            showPaymentResult()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        val returnUrl = tip?.returnUrl ?: return
        // Only an intent whose data begins with the tip's return URL counts as the payment page's
        // answer; any other intent, or none, is ignored.
        if (intent?.dataString?.startsWith(returnUrl) == true) {
            showPaymentResult()
        }
    }

    private fun showPaymentResult() {
        val paid = PaymentProvider.isPaid(tip?.orderInformation ?: return)
        view?.findViewById<TakeawayTextView>(R.id.tipDriverStatus)?.apply {
            visibility = View.VISIBLE
            setText(if (paid) R.string.tip_driver_paid else R.string.tip_driver_unpaid)
        }
        // Once the tip is paid the button is hidden, so no second tip is started; while unpaid it
        // stays, so the user can try again.
        view?.findViewById<View>(R.id.tipDriverButton)?.visibility = if (paid) View.GONE else View.VISIBLE
    }

    companion object {
        const val DIALOG_TYPE_TIP = 1
        const val REQUEST_CODE_TIP_PAYMENT = 4711
        const val TIP_INFO_CLICKED = "Tip info clicked"
        private val TIP_PERCENTAGES = listOf(5, 10, 15)
    }
}
