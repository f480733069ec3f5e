package com.taltedex.redpill.model.restaurant

/**
 * A payment method the user saved earlier: the method with its saved id, display label, payment
 * token and icon.
 */
class SavedPaymentMethod(
        method: PaymentMethod,
        val savedMethodId: String?,
        val label: String?,
        val token: String?,
        val icon: PaymentMethodIcon
) : PaymentMethod(method.id, method.name)
