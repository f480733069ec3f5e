/*
 * Three singleton click cases; sealed, so a when over them can be exhaustive.
 */
package com.taltedex.acid.presentation.screens.checkout.payment.widget

sealed class ClickMode {
    object Login : ClickMode()
    object EnterVoucher : ClickMode()
    object RemoveVoucher : ClickMode()
}
