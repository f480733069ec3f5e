/*
 * A mutable, serializable coupon that holds only its code, which is empty by default.
 */
package com.taltedex.redpill.model.coupon

import java.io.Serializable

data class Coupon(var code: String = "") : Serializable
