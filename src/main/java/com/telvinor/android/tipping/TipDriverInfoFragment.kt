package com.telvinor.android.tipping

import android.view.View
import com.telvinor.android.repositories.config.country.Country

/**
 * A sheet that tells how tipping works, opened over the hosting screen's scrim.
 */
interface TipDriverInfoFragment {
    fun init(country: Country?, scrim: View)

    fun open()
}
