// Stand-in for the payment provider that takes tips for drivers: outside code (its SDK, payment
// page and service are no part of the app) that no registry reachable here serves.
package payments

import android.app.Activity
import java.math.BigDecimal

/**
 * Keeps the payments it is asked to start, opens no payment page and answers that a payment is
 * unpaid; only test code sets [paid].
 */
object PaymentProvider {

    class Payment(val reference: String, val amount: BigDecimal, val returnUrl: String, val googlePay: Boolean)

    val started = mutableListOf<Payment>()

    var paid = false

    /**
     * The real provider opens its payment page (or Google Pay) here; its answer comes back as an
     * activity result under requestCode or as an intent to the payment's return address.
     */
    @Suppress("UNUSED_PARAMETER")
    fun start(activity: Activity, payment: Payment, requestCode: Int) {
        started += payment
    }

    @Suppress("UNUSED_PARAMETER")
    fun isPaid(reference: String): Boolean = paid
}
