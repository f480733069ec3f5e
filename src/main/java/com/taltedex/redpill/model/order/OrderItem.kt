package com.taltedex.redpill.model.order

import java.io.Serializable

data class OrderItem(var id: String = "") : Serializable
