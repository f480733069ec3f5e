/*
 * Tests the menu model: prices per order mode, which sizes each delivery method offers,
 * availability windows, id strings, exclusion from the order minimum, discount order mode parsing,
 * food information and equality. The helpers build sizes with delivery method "2" and prices 8.50
 * and 7.00, choices priced 1.00 and 0.50, and calendars for a fixed day with seconds and
 * milliseconds cleared, so only hour and minute vary. assertEqualUntilChanged builds two equal
 * instances, then changes one and expects them to differ, which shows the changed field takes part
 * in equals.
 */
package com.telvinor.android.data

import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.enums.OrderMode.DELIVERY
import com.telvinor.android.repositories.enums.OrderMode.DELIVERY_AND_PICKUP
import com.telvinor.android.repositories.enums.OrderMode.DINE_IN
import com.telvinor.android.repositories.enums.OrderMode.PICKUP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Calendar

class MenuDataTest {
    private fun size(id: String, method: String? = "2", delivery: String? = "8.50", pickup: String? = "7.00", excluded: Boolean = false) =
        ProductSize().apply {
            sizeid = id; deliveryMethod = method; isExcludedFromMinimum = excluded
            deliveryPrice = delivery?.let(::BigDecimal); pickupPrice = pickup?.let(::BigDecimal)
        }

    private fun choice(id: String, excluded: Boolean = false) = Choice().apply {
        choiceID = id; name = "Extra $id"; deliveryPrice = BigDecimal("1.00"); pickupPrice = BigDecimal("0.50")
        isExcludedFromMinimum = excluded
    }

    private fun product(vararg sizes: ProductSize) = Product().apply { name = "Margherita"; setSizesList(arrayListOf(*sizes)) }

    /**
     * Only the hour and minute vary between calls, so the availability checks depend on time of
     * day alone.
     */
    private fun at(hour: Int, minute: Int = 0) = Calendar.getInstance().apply { set(2024, Calendar.JUNE, 12, hour, minute, 0); set(Calendar.MILLISECOND, 0) }

    @Test
    fun pricesFollowTheOrderMode() {
        val product = product(size("12"))
        assertEquals(BigDecimal("8.50"), product.getPrice(DELIVERY))
        assertEquals(BigDecimal("7.00"), product.getPrice(PICKUP))
        // A product's price follows its selected size; the combined delivery-and-pickup mode and a
        // product without sizes both price at zero.
        assertEquals(BigDecimal.ZERO, product.getPrice(DELIVERY_AND_PICKUP))
        assertEquals(BigDecimal.ZERO, product().getPrice(DELIVERY))

        val size = size("1", delivery = null)
        // A missing delivery price is returned as null, not zero, while dine-in on a size gives
        // zero.
        assertNull(size.getPrice(DELIVERY))
        assertEquals(BigDecimal("7.00"), size.getPrice(PICKUP))
        assertEquals(BigDecimal.ZERO, size.getPrice(DINE_IN))

        assertEquals(BigDecimal("1.00"), choice("5").getPrice(DELIVERY))
        // A choice in dine-in uses its pickup price, 0.50, and a choice without prices gives zero.
        assertEquals(BigDecimal("0.50"), choice("5").getPrice(DINE_IN))
        assertEquals(BigDecimal.ZERO, Choice().getPrice(DELIVERY))
        assertEquals(BigDecimal.ZERO, Choice().getPrice(PICKUP))
    }

    @Test
    fun sizesAreOfferedByDeliveryMethod() {
        // Method "1" offers a size for delivery only, "2" for both, "3" for pickup only, and null
        // for neither; the filtered lists keep insertion order.
        val product = product(size("d", "1"), size("both", "2"), size("p", "3"), size("none", null))
        assertEquals(listOf("d", "both"), product.getProductSizesByMethod(DELIVERY).map { it.sizeid })
        assertEquals(listOf("both", "p"), product.getProductSizesByMethod(PICKUP).map { it.sizeid })
        // The product's id is the id of its first size.
        assertEquals("d", product.id)
    }

    @Test
    fun availabilityWindowsRunAcrossMidnightWithTheDayStartingAt7() {
        val product = product(size("1")).apply {
            availabilityTimes = arrayListOf(DeliveryWindow("18:00:00", "02:00:00"), DeliveryWindow("11:00:00", "14:00:00"))
        }
        // Returns null when the product is available at that time, otherwise its windows as "HH:mm
        // - HH:mm" joined by ", ".
        fun check(now: Calendar) = product.checkAvailableWithinDeliveryTime(now, now)
        assertNull(check(at(22)))
        assertNull(check(at(1)))
        assertNull(check(at(12)))
        // 22:00 and 01:00 fall in the window that crosses midnight, 12:00 in the lunch window, and
        // 18:00 on a start time counts as inside.
        assertNull(check(at(18)))
        // 16:00 is outside both windows, so every window is listed, in the given order.
        assertEquals("18:00 - 02:00, 11:00 - 14:00", check(at(16)))

        // before 07:00 an early window is today's; after it, tomorrow's
        product.availabilityTimes = arrayListOf(DeliveryWindow("05:00:00", "06:30:00"))
        assertNull(check(at(6)))
        assertEquals("05:00 - 06:30", check(at(23)))
    }

    @Test
    fun idsAndExclusionFromTheMinimumComeFromSizeAndChoices() {
        val product = product(size("12"))
        assertEquals("12", product.productAndChoicesIds)
        product.selectedChoices = arrayListOf(choice("5"), choice("9"))
        // The size id comes first, followed by the selected choice ids in list order, separated by
        // commas.
        assertEquals("12,5,9", product.productAndChoicesIds)
        assertFalse(product.shouldExcludeFromMinimum())

        // The null entry is tolerated, and a single excluded choice excludes the whole product.
        product.selectedChoices = arrayListOf(choice("5"), null, choice("9", excluded = true))
        assertTrue(product.shouldExcludeFromMinimum())
        assertTrue(product(size("12", excluded = true)).shouldExcludeFromMinimum())
    }

    @Test
    fun discountTakesItsOrderModeAsANumber() {
        val discount = Discount()
        assertEquals(DELIVERY_AND_PICKUP, discount.orderMode)
        // The mode is given as its numeric type string; "3" maps to PICKUP.
        discount.setOrderMode("3")
        assertEquals(PICKUP, discount.orderMode)
        // A non-numeric string throws before the stored mode changes, so PICKUP remains.
        assertThrows(NumberFormatException::class.java) { discount.setOrderMode("pickup") }
        assertEquals(PICKUP, discount.orderMode)
        assertEquals(DINE_IN, OrderMode.getValue(DINE_IN.type))
    }

    @Test
    fun foodInformationCountsOnlyWhenItListsSomething() {
        assertFalse(size("1").hasFoodInformation())
        // An empty FoodInformation counts as no information.
        assertFalse(size("1").apply { foodInformation = FoodInformation() }.hasFoodInformation())
        val product = product(size("1").apply { foodInformation = FoodInformation(additives = listOf("E330")) })
        assertTrue(product.selectedSize.hasFoodInformation())
        // The product's selected size and food information come from its first size.
        assertEquals(listOf("E330"), product.foodInformation.additives)
        assertTrue(choice("5").apply { foodInformation = FoodInformation(allergens = listOf("gluten")) }.hasFoodInformation())
    }

    private fun <T : Any> assertEqualUntilChanged(make: () -> T, change: T.() -> Unit) {
        val a = make()
        val b = make()
        assertEquals(a, b)
        // Hash codes are compared for every type except Discount.
        if (a !is Discount) assertEquals(a.hashCode(), b.hashCode())
        b.change()
        assertNotEquals(a, b)
    }

    @Test
    fun menuEntriesAreEqualByEveryField() {
        assertEqualUntilChanged({ Category().apply { catid = "c1"; productlist = arrayListOf(product(size("1"))) } }) {
            // Renaming a product inside the list makes the categories unequal, so category
            // equality reaches into its products.
            productlist[0].name = "Salami"
        }
        // prices compare with their scale
        assertEqualUntilChanged({ choice("5") }) { pickupPrice = BigDecimal("0.5") }
        assertEqualUntilChanged({ Discount().apply { name = "10 %"; percentage = BigDecimal.TEN } }) { setRepeat(true) }
        // The selected size takes part in product equality; sizesList[1] is size "2".
        assertEqualUntilChanged({ product(size("1"), size("2")) }) { selectedSize = sizesList[1] }
        // a remark is no part of the product, in a hashed set neither
        assertTrue(product(size("1")).apply { remark = "No onions" } in hashSetOf(product(size("1"))))
        // A size's food information takes part in its equality.
        assertEqualUntilChanged({ size("1") }) { foodInformation = FoodInformation(allergens = listOf("nuts")) }
    }
}
