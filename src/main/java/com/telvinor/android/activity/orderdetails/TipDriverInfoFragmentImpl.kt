/*
 * Shows the tipping explanation on demand. onViewCreated hides the sheet and wires its close
 * button. init stores the country and the scrim and makes a tap on the scrim close the sheet. open
 * fills in the text and shows both, and does nothing before the view exists.
 */
package com.telvinor.android.activity.orderdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telvinor.android.R
import com.telvinor.android.repositories.config.country.Country
import com.telvinor.android.tipping.TipDriverInfoFragment
import com.telvinor.android.ui.widget.TakeawayTextView

/**
 * How tipping works, in a sheet hidden until opened; it opens over the scrim, and a tap on the
 * scrim or its close button hides both.
 */
class TipDriverInfoFragmentImpl : Fragment(R.layout.fragment_tip_driver_info), TipDriverInfoFragment {

    private var country: Country? = null
    private var scrim: View? = null

    var orderNumber: String?
        get() = arguments?.getString(ARG_ORDER_NUMBER)
        set(value) {
            // Replaces the whole arguments bundle, so set it before the fragment is added; Android
            // rejects new arguments once the fragment's state is saved.
            arguments = bundleOf(ARG_ORDER_NUMBER to value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.visibility = View.GONE
        view.findViewById<View>(R.id.tipInfoClose).setOnClickListener { close() }
    }

    override fun init(country: Country?, scrim: View) {
        this.country = country
        this.scrim = scrim
        scrim.setOnClickListener { close() }
    }

    override fun open() {
        val view = view ?: return
        view.findViewById<TakeawayTextView>(R.id.tipInfoText).text =
            getString(R.string.tip_info_text, orderNumber, country?.platformName ?: getString(R.string.full_name))
        view.visibility = View.VISIBLE
        scrim?.visibility = View.VISIBLE
    }

    private fun close() {
        view?.visibility = View.GONE
        scrim?.visibility = View.GONE
    }

    private companion object {
        const val ARG_ORDER_NUMBER = "order_number"
    }
}
