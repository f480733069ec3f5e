/*
 * Checks the cart calculations on baskets of minimal products, each with one size and at most one
 * priced choice. A helper applies one discount at a time to a delivery order. It passes an
 * optional plastic bag and a list that collects the discounts that took effect. The tests give
 * worked totals for product, nth-product, combination and order discounts, and for delivery cost
 * ranges and bag counts.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.data.Choice
import com.telvinor.android.data.Discount
import com.telvinor.android.data.Product
import com.telvinor.android.data.ProductSize
import com.telvinor.android.repositories.enums.OrderMode.DELIVERY
import com.telvinor.android.repositories.restaurant.model.DeliveryCostRange
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class CartToolsTest {
    /**
     * The single size's id is the id that discount groups match, and the optional choice's price
     * adds to the product's price.
     */
    private fun product(id: String, price: String, choicePrice: String? = null, excludedFromMinimum: Boolean = false) = Product().apply {
        sizesList = arrayListOf(ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal(price); isExcludedFromMinimum = excludedFromMinimum })
        selectedChoices = ArrayList(listOfNotNull(choicePrice?.let { Choice().apply { deliveryPrice = BigDecimal(it) } }))
    }

    private fun discount(type: String, vararg groups: List<String>, rule: Discount.() -> Unit) = Discount().apply {
        this.type = type
        idGroups = ArrayList(groups.map { ArrayList(it) })
        rule()
    }

    /**
     * Pass the list of applied discounts in to see which discounts took effect across calls.
     */
    private fun off(basket: List<Product>, discount: Discount, plasticBag: Product? = null, applied: MutableList<Discount> = ArrayList()) =
        CartTools.calculateAllDiscounts(basket, listOf(discount), applied, DELIVERY, plasticBag, false)

    private fun d(value: String) = BigDecimal(value)

    @Test
    fun cartTotalCountsChoicesAndForTheMinimumOrderValueLeavesOutExcludedProducts() {
        val basket = listOf(product("1", "5.00", "0.50"), product("2", "3.00", excludedFromMinimum = true))
        // 5.00 plus its 0.50 choice plus 3.00 is 8.50; for the minimum order value the excluded
        // 3.00 is left out, which gives 5.50.
        assertEquals(d("8.50"), CartTools.calculateCartTotal(basket, DELIVERY, false))
        assertEquals(d("5.50"), CartTools.calculateCartTotal(basket, DELIVERY, true))
    }

    @Test
    fun productDiscountsTakeTheirShareAmountOrPriceOffEachProductOrOnlyTheFirst() {
        val basket = listOf(product("1", "10.00", "1.00"), product("1", "10.00"), product("2", "4.00"))
        val share = discount(Discount.TYPE_PRODUCT, listOf("1")) { percentage = d("10"); setRepeat(true) }
        // Ten percent of 11.00 (the product with its choice) and 10.00 is 2.10. Without repeat
        // only the first product counts, 1.10. Without side dishes its choice is also left out,
        // 1.00.
        assertEquals(d("2.10"), off(basket, share))
        share.setRepeat(false)
        assertEquals(d("1.10"), off(basket, share))
        share.setCalculateSideDishes(false)
        assertEquals(d("1.00"), off(basket, share))

        // An amount above the price takes off at most the price, 4.00. The fixed price of 8.00
        // gives 3.00, which matches the first product at 11.00 with its choice.
        assertEquals(d("4.00"), off(basket, discount(Discount.TYPE_PRODUCT, listOf("2")) { amount = d("5") }))
        assertEquals(d("3.00"), off(basket, discount(Discount.TYPE_PRODUCT, listOf("1")) { price = d("8.00") }))
    }

    @Test
    fun nthProductAndCombinationDiscounts() {
        val basket = listOf(product("1", "10.00"), product("2", "4.00"), product("1", "9.00"), product("2", "3.00"))
        val everySecond = discount(Discount.TYPE_NTH_PRODUCT, listOf("1", "2")) { productNumber = "2"; percentage = d("100"); setRepeat(true) }
        assertEquals(d("12.00"), off(basket, everySecond)) // the 2nd and 4th dearest: 9.00 and 3.00
        everySecond.setRepeat(false)
        // Without repeat only the first match is free, the second dearest at 9.00.
        assertEquals(d("9.00"), off(basket, everySecond))

        val menu = discount(Discount.TYPE_COMBINATION, listOf("1"), listOf("2")) { price = d("11.00"); setRepeat(true) }
        assertEquals(d("4.00"), off(basket, menu)) // 10 + 4 and 9 + 3, each set for 11.00
        menu.setRepeat(false)
        // Without repeat only the first set counts, 14.00 for 11.00; a basket with one product
        // forms no set.
        assertEquals(d("3.00"), off(basket, menu))
        assertEquals(d("0"), off(basket.take(1), menu))
    }

    @Test
    fun orderDiscountsNeedTheirMinimumAndOrderModeAndLeaveThePlasticBagOut() {
        val bag = product("99", "10.00")
        val tenPercent = discount(Discount.TYPE_ORDER) { percentage = d("10"); minimumAmount = d("15") }
        val applied = mutableListOf<Discount>()
        // 14.00 misses the 15.00 minimum although the bag would lift it to 24.00, which shows the
        // bag is not counted.
        assertEquals(d("0"), off(listOf(product("1", "14.00"), bag), tenPercent, bag, applied))
        // Ten percent of 20.00 without the bag is 2.00, and only this call adds the discount to
        // the applied list.
        assertEquals(d("2.00"), off(listOf(product("1", "20.00"), bag), tenPercent, bag, applied))
        assertEquals(listOf(tenPercent), applied)
        tenPercent.setOrderMode("3") // pickup only
        assertEquals(d("0"), off(listOf(product("1", "20.00")), tenPercent))
    }

    @Test
    fun deliveryCostsOfTheRangeTheTotalFallsInAndBagsForEachStartedAmount() {
        val ranges = listOf(DeliveryCostRange(d("0"), d("20"), d("2.50")), DeliveryCostRange(d("20"), null, d("0")))
        // 19.99 falls in the first range, while 20 falls in the open second range, so a range
        // includes its lower bound and excludes its upper one. With no ranges there is no cost.
        assertEquals(d("2.50"), CartTools.calculateDeliveryCosts(ranges, d("19.99")))
        assertEquals(d("0"), CartTools.calculateDeliveryCosts(ranges, d("20")))
        assertEquals(d("0"), CartTools.calculateDeliveryCosts(null, d("5")))

        val bag = CartProductsConverter.convertAutoAddProduct(product("99", "0.10").apply { sizesList[0].eachAmount = d("10") })
        // With one bag per started 10.00, 25 needs three when the second argument is 2. With 0 as
        // the second argument there are none, and 5 with 1 gives one.
        assertEquals(listOf(0, 1, 3), listOf(bag.getNumberOfBags(d("25"), 0), bag.getNumberOfBags(d("5"), 1), bag.getNumberOfBags(d("25"), 2)))
        // Without an amount per bag, 25 gives a single bag.
        assertEquals(1, CartProductsConverter.convertAutoAddProduct(product("99", "0.10")).getNumberOfBags(d("25"), 2))
    }
}
