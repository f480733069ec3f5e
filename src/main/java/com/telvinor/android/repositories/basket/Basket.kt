package com.telvinor.android.repositories.basket

import com.telvinor.android.data.Product
import java.math.BigDecimal

/**
 * The products a user put in the basket of a restaurant, one entry per piece, and what checkout
 * chose for them.
 */
class Basket : ArrayList<Product>() {

    /**
     * The payment method chosen at checkout; null until one is.
     */
    var paymentMethodId: Int? = null

    /**
     * The value of the voucher redeemed on the order; null without one.
     */
    var voucherAmount: BigDecimal? = null

    /**
     * The products' ids, as analytics reports them.
     */
    val productIdsForGTM: List<String>
        get() = map { it.id }
}
