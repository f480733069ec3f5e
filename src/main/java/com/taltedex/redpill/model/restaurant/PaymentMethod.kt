package com.taltedex.redpill.model.restaurant

import java.io.Serializable

open class PaymentMethod(val id: String, val name: String) : Serializable

object Cash : PaymentMethod("cash", "Cash")
