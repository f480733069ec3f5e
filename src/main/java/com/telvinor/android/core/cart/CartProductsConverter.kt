package com.telvinor.android.core.cart

import com.telvinor.android.data.Product
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Turns menu products into what the cart does with them.
 */
object CartProductsConverter {

    /**
     * The rule by which the product (the plastic bag) is added to orders: one for each started
     * amount its size gives as eachAmount.
     */
    fun convertAutoAddProduct(product: Product) = AutoAddProduct(product.sizesList?.firstOrNull()?.eachAmount)
}

/**
 * A product added to orders by itself, one for each started eachAmount of the order total.
 */
class AutoAddProduct(private val eachAmount: BigDecimal?) {

    /**
     * None for an empty basket; else one for each started eachAmount of the total, at least one
     * (one when there is no eachAmount).
     */
    fun getNumberOfBags(total: BigDecimal, numberOfProducts: Int): Int = when {
        numberOfProducts == 0 -> 0
        eachAmount == null || eachAmount.signum() <= 0 -> 1
        else -> maxOf(1, total.divide(eachAmount, 0, RoundingMode.CEILING).toInt())
    }
}
