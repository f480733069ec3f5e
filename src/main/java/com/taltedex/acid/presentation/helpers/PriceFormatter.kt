/*
 * Formats prices by German currency rules whatever the device locale: comma decimals, two places,
 * euro sign last.
 */
package com.taltedex.acid.presentation.helpers

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class PriceFormatter @Inject constructor() {

    /**
     * The price in euros, as "7,50 €".
     */
    fun formatWithCurrencySymbol(price: Double): String = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(price)
}
