/*
 * Saves orders through OrderDataSource and reads them back, then calls the toEntity and toOrder
 * mappers directly on single fields. The direct calls cover how payment methods split into
 * separate columns and how flags are stored as text. Edge cases include blank or missing payment
 * values, unknown icons and ids, and null flags.
 */
package com.taltedex.acid

import com.google.gson.Gson
import com.taltedex.acid.data.source.OrderDataSource
import com.taltedex.acid.data.storage.mappers.implementations.toEntity
import com.taltedex.acid.data.storage.mappers.implementations.toOrder
import com.taltedex.acid.data.storage.models.OrderEntity
import com.taltedex.redpill.model.address.Address
import com.taltedex.redpill.model.coupon.Coupon
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.order.OrderStatus
import com.taltedex.redpill.model.restaurant.Cash
import com.taltedex.redpill.model.restaurant.CreditCard
import com.taltedex.redpill.model.restaurant.PaymentMethodIcon
import com.taltedex.redpill.model.restaurant.SavedPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderStorageTest {
    private val orders = AcidApplication.scopedGraph.get(OrderDataSource::class.java)

    /**
     * Expects currentOrder to emit exactly one order, the one just saved.
     */
    private fun storedAndRead(order: Order): Order {
        orders.save(order).await()
        return orders.currentOrder().toBlocking().single()
    }

    @Test
    fun anOrderIsStoredAndReadBackWithEveryField() {
        // Every field is set, so any field that the storage round trip drops or changes shows up
        // in the JSON comparison below.
        val order = Order().apply {
            id = "o-1"; uri = "/orders/o-1"; setStatus("submitted"); estimatedMinutes = 35
            createdAt = "2030-05-01T17:00:00Z"; orderedAt = "2030-05-01T17:01:00Z"; submittedAt = "2030-05-01T17:02:00Z"
            arrivingAt = "18:30"; arrivingAtIso = "2030-05-01T18:30:00Z"; deliveryTime = "2030-05-01T18:15:00Z"
            deliveryMethod = "delivery"; deliveryFee = 2.5
            paymentMethod = SavedPaymentMethod(CreditCard, "s-1", "Visa 4242", "tok-9", PaymentMethodIcon.VISA)
            isSavingPaymentMethod = true; number = "1234"; price = 21.0; minOrderValue = 12.0; difference = 0.5
            subtotal = 18.5; couponFee = 2.0; coupon = Coupon("SPRING"); userUri = "/users/u-1"; userId = "u-1"
            isFirstOrder = true; isCampaignWinner = false; restaurantId = "r-7"; restaurantUri = "/restaurants/r-7"
            validity = "valid"; items = listOf(OrderItem("i-1"), OrderItem("i-2")); address = Address("Main Street 1", "10115", "Berlin")
            gateway = "card"; gatewayOptions = "3ds"; email = "ann@example.com"; additionalLegalRequirementsAccepted = true
            tracking = "https://track.example/o-1"; thirdPartyOrderId = "x-1"; paybackNumber = "308"
            paybackAssumedBasePoints = 20; paybackCollectedBasePoints = 10
        }

        val read = storedAndRead(order)

        assertEquals(OrderStatus.SUBMITTED, read.status)
        assertEquals(SavedPaymentMethod::class.java, read.paymentMethod.javaClass)
        // Comparing the Gson JSON of both orders checks every field, nested ones included, without
        // relying on equals.
        assertEquals(Gson().toJson(order), Gson().toJson(read))
    }

    @Test
    fun aPlainMethodStaysPlainAndASavedOneNeedsItsTokenAndLabel() {
        // A plain method comes back as the same Cash instance, not as a copy.
        assertSame(Cash, storedAndRead(Order().apply { paymentMethod = Cash }).paymentMethod)

        val entity = Order().apply {
            // A blank token makes the saved method read back as the plain CreditCard. A set token
            // with a null label does the same.
            paymentMethod = SavedPaymentMethod(CreditCard, "s-1", "Visa 4242", " ", PaymentMethodIcon.VISA)
        }.toEntity()
        assertSame(CreditCard, entity.toOrder().paymentMethod)
        entity.paymentToken = "tok-9"
        entity.paymentLabel = null
        assertSame(CreditCard, entity.toOrder().paymentMethod)

        entity.paymentLabel = "Visa 4242"
        entity.paymentIcon = "diners"
        // An icon name the enum does not know reads as UNKNOWN.
        assertEquals(PaymentMethodIcon.UNKNOWN, (entity.toOrder().paymentMethod as SavedPaymentMethod).icon)
        entity.paymentId = "voucher"
        // A payment id that names no known method reads as no payment method at all.
        assertNull(entity.toOrder().paymentMethod)
    }

    @Test
    fun noPaymentMethodLeavesThePaymentColumnsEmpty() {
        val entity = Order().toEntity()

        // With no payment method, all six payment columns are null.
        assertEquals(listOf(null, null, null, null, null, null), with(entity) {
            listOf(paymentId, paymentName, savedPaymentId, paymentLabel, paymentToken, paymentIcon)
        })
        assertNull(storedAndRead(Order()).paymentMethod)
    }

    @Test
    fun campaignWinnerIsKeptAsTextAndAMissingSavingFlagReadsAsFalse() {
        // The campaign flag is stored as the text "true", and null stays null.
        assertEquals("true", Order().apply { isCampaignWinner = true }.toEntity().isCampaignWinner)
        assertNull(Order().toEntity().isCampaignWinner)
        // Reading turns "TRUE" into true and any other text, such as "yes", into false.
        assertEquals(true, OrderEntity().apply { isCampaignWinner = "TRUE" }.toOrder().isCampaignWinner)
        assertEquals(false, OrderEntity().apply { isCampaignWinner = "yes" }.toOrder().isCampaignWinner)
        assertNull(OrderEntity().toOrder().isCampaignWinner)

        // A missing saving flag reads as false, not null.
        assertFalse(OrderEntity().toOrder().isSavingPaymentMethod)
    }
}
