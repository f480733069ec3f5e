package com.telvinor.android.core.cart

import com.telvinor.android.data.Discount
import com.telvinor.android.data.Product
import com.telvinor.android.repositories.basket.Basket
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.restaurant.model.DeliveryCostRange
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The sums of a basket (one entry per piece): its total, the discounts on it, its delivery costs.
 * With forMinimumOrderValue only products that count towards the minimum order value are summed.
 */
object CartTools {

    /**
     * The basket's products at their prices in the order mode, with their choices.
     */
    fun calculateCartTotal(basket: List<Product>, orderMode: OrderMode, forMinimumOrderValue: Boolean): BigDecimal =
        counted(basket, forMinimumOrderValue).sumOf { price(it, orderMode, true) }

    /**
     * What the discounts of the order mode take off the basket, each by the rule of its type; the
     * plastic bag is never discounted. Each discount that takes something is added to
     * appliedDiscounts.
     */
    fun calculateAllDiscounts(
        basket: List<Product>,
        discounts: List<Discount>,
        appliedDiscounts: MutableList<Discount>,
        orderMode: OrderMode,
        plasticBag: Product?,
        forMinimumOrderValue: Boolean
    ): BigDecimal {
        val products = counted(basket, forMinimumOrderValue).filter { plasticBag == null || it.id != plasticBag.id }
        var total = BigDecimal.ZERO
        discounts.filter { it.orderMode == OrderMode.DELIVERY_AND_PICKUP || it.orderMode == orderMode }.forEach { discount ->
            val value = discountOn(discount, products, orderMode)
            if (value.signum() > 0) {
                appliedDiscounts.add(discount)
                total += value
            }
        }
        return total
    }

    /**
     * The basket's total after its discounts, as analytics reports it.
     */
    fun calculateOrderTotalForTracking(basket: List<Product>, orderMode: OrderMode, discounts: List<Discount>, plasticBag: Product?): BigDecimal =
        calculateCartTotal(basket, orderMode, false) - calculateAllDiscounts(basket, discounts, ArrayList(), orderMode, plasticBag, false)

    /**
     * The costs of the range the order total falls in (from its minimum up to, not including, its
     * maximum); zero when none does.
     */
    fun calculateDeliveryCosts(deliveryCostRanges: List<DeliveryCostRange>?, orderTotal: BigDecimal): BigDecimal =
        deliveryCostRanges?.firstOrNull { orderTotal >= it.minimumAmount && (it.maximumAmount == null || orderTotal < it.maximumAmount) }
            ?.deliveryCosts ?: BigDecimal.ZERO

    /**
     * What the basket's voucher pays: its value, at most the order total with the delivery costs
     * to the location; zero without a voucher.
     */
    fun calculateVoucherDiscountAmountForTracking(
        restaurant: Restaurant,
        selectedLocation: SelectedLocation,
        basket: Basket,
        orderMode: OrderMode,
        discounts: List<Discount>,
        plasticBag: Product?
    ): BigDecimal {
        val voucher = basket.voucherAmount ?: return BigDecimal.ZERO
        val orderTotal = calculateOrderTotalForTracking(basket, orderMode, discounts, plasticBag)
        val deliveryCosts = calculateDeliveryCosts(restaurant.getDeliveryDetails(selectedLocation)?.deliveryCostRanges, orderTotal)
        return voucher.min(orderTotal + deliveryCosts)
    }

    private fun counted(basket: List<Product>, forMinimumOrderValue: Boolean) =
        basket.filter { !forMinimumOrderValue || !it.shouldExcludeFromMinimum() }

    private fun price(product: Product, orderMode: OrderMode, withChoices: Boolean): BigDecimal =
        product.getPrice(orderMode) + if (withChoices) product.selectedChoices.orEmpty().sumOf { it.getPrice(orderMode) } else BigDecimal.ZERO

    private fun matches(product: Product, ids: List<String>) = product.selectedSize?.sizeid in ids

    /**
     * A discount's rules: nothing below its minimum amount. A product discount takes off each
     * product of its ids (only the first without repeat); an nth-product discount every nth of
     * them, the dearest counted first (only the first nth without repeat); a combination discount
     * each set of one product from each id group (one set without repeat); an order discount the
     * total. What it takes off a sum is its percentage of it, else its amount (at most the sum),
     * else what the sum costs above its price. Choices count unless the discount leaves side
     * dishes out.
     */
    private fun discountOn(discount: Discount, products: List<Product>, orderMode: OrderMode): BigDecimal {
        if (discount.minimumAmount != null && calculateCartTotal(products, orderMode, false) < discount.minimumAmount) {
            return BigDecimal.ZERO
        }
        fun priceOf(product: Product) = price(product, orderMode, discount.calculateSideDishes())
        val groups = discount.idGroups.orEmpty()
        val sums: List<BigDecimal> = when (discount.type) {
            Discount.TYPE_PRODUCT -> products.filter { matches(it, groups.flatten()) }.map(::priceOf)
                .let { if (discount.repeat()) it else it.take(1) }
            Discount.TYPE_NTH_PRODUCT -> {
                val n = discount.productNumber.toInt()
                products.filter { matches(it, groups.flatten()) }.map(::priceOf).sortedDescending()
                    .filterIndexed { index, _ -> (index + 1) % n == 0 }
                    .let { if (discount.repeat()) it else it.take(1) }
            }
            Discount.TYPE_COMBINATION -> {
                val left = products.toMutableList()
                val sets = mutableListOf<BigDecimal>()
                while (groups.isNotEmpty() && (discount.repeat() || sets.isEmpty())) {
                    val set = groups.map { group -> left.firstOrNull { matches(it, group) }?.also { left.remove(it) } }
                    if (set.any { it == null }) break
                    sets += set.sumOf { priceOf(it!!) }
                }
                sets
            }
            Discount.TYPE_ORDER -> listOf(products.sumOf(::priceOf))
            else -> emptyList()
        }
        return sums.sumOf { sum ->
            when {
                discount.percentage != null -> (sum * discount.percentage).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                discount.amount != null -> discount.amount.min(sum)
                discount.price != null -> (sum - discount.price).max(BigDecimal.ZERO)
                else -> BigDecimal.ZERO
            }
        }
    }
}
