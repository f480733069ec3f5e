package com.taltedex.redpill.model.order

import java.io.Serializable

/**
 * A choice of an extras group, as chosen for an order item.
 */
data class Extra(var id: String = "", var name: String = "", var price: Double = 0.0) : Serializable
