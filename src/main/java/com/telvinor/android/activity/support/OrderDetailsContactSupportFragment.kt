/*
 * Shows a padded, accent-coloured text view whose click reports the support link to the tracking
 * manager and opens a mail app addressed to support. The order number and referral screen travel
 * only in the arguments newInstance sets. contactSupport reads them at click time with
 * requireArguments, which throws when the fragment was made without arguments. The one order
 * number fills both the tracked parameters and the mail subject.
 */
package com.telvinor.android.activity.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.analytics.AnalyticsClickedSupportLink
import com.telvinor.android.ui.widget.TakeawayTextView

/**
 * A link to customer support: it writes an e-mail to support about the order, tracked as clicked
 * on the given screen.
 */
class OrderDetailsContactSupportFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TakeawayTextView(requireContext()).apply {
            setText(R.string.contact_support)
            setTextColor(resources.getColor(R.color.accent, null))
            setPadding(48, 24, 48, 24)
            setOnClickListener { contactSupport() }
        }

    private fun contactSupport() {
        val orderNumber = requireArguments().getString(ARG_ORDER_NUMBER)
        // The application's order flow component must exist by the time of a click, since a null
        // one makes the !! throw here.
        TakeawayApplication.getOrderFlowComponent()!!.trackingManager.track(
            AnalyticsClickedSupportLink.TITLE,
            mapOf("orderNumber" to orderNumber, "screen" to requireArguments().getSerializable(ARG_REFERRAL_SCREEN))
        )
        startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_support_subject, orderNumber))
        )
    }

    companion object {
        private const val ARG_ORDER_NUMBER = "order_number"
        private const val ARG_REFERRAL_SCREEN = "referral_screen"

        fun newInstance(orderNumber: String, referralScreen: AnalyticsClickedSupportLink.ReferralScreen) =
            OrderDetailsContactSupportFragment().apply {
                // The enum goes in as a Serializable, and contactSupport reads it back with
                // getSerializable as the screen parameter.
                arguments = bundleOf(ARG_ORDER_NUMBER to orderNumber, ARG_REFERRAL_SCREEN to referralScreen)
            }
    }
}
