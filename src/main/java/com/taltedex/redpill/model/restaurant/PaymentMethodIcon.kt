package com.taltedex.redpill.model.restaurant

/**
 * The icon of a saved payment method; value is how it is stored.
 */
enum class PaymentMethodIcon(val value: String) {
    VISA("visa"),
    MASTERCARD("mastercard"),
    UNKNOWN("unknown")
}
