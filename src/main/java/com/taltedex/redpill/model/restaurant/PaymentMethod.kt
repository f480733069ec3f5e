package com.taltedex.redpill.model.restaurant

import java.io.Serializable

open class PaymentMethod(val id: String, val name: String) : Serializable {
    companion object {
        /**
         * The known payment method with this id, or null when the id is unknown.
         */
        @JvmStatic
        fun find(id: String?): PaymentMethod? = listOf(Cash, CreditCard).find { it.id == id }
    }
}

object Cash : PaymentMethod("cash", "Cash")

object CreditCard : PaymentMethod("credit_card", "Credit card")
