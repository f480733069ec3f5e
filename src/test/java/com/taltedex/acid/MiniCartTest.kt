/*
 * Tests MiniCartFacade taken from the app's scoped graph against the same OrderDataSource, with
 * the Backend rule active. update saves a cart's order and retrieve gives the stored order
 * together with its restaurant. Carts whose delivery time has passed are deleted on retrieve, and
 * deleteMiniCart clears the store. Orders are built with an optional delivery time.
 */
package com.taltedex.acid

import com.taltedex.acid.data.source.OrderDataSource
import com.taltedex.acid.domain.models.Cart
import com.taltedex.acid.domain.usecases.minicart.MiniCartFacade
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.Cash
import com.taltedex.redpill.model.restaurant.CreditCard
import com.telvinor.android.start.Backend
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MiniCartTest {
    @get:Rule
    val backend = Backend()

    private val miniCart = AcidApplication.scopedGraph.get(MiniCartFacade::class.java)
    private val orders = AcidApplication.scopedGraph.get(OrderDataSource::class.java)

    /**
     * A delivery time is stored as the DateTime's string form. null leaves the order without one.
     */
    private fun order(restaurantId: String = "r-7", deliveryTime: DateTime? = null) =
            Order().apply { this.restaurantId = restaurantId; this.deliveryTime = deliveryTime?.toString() }

    /**
     * retrieve emits exactly one value, which is null when there is no usable cart.
     */
    private fun retrieved() = miniCart.retrieve().toBlocking().single()

    private fun storedOrders() = orders.currentOrder().toList().toBlocking().single()

    @Test
    fun retrieveGivesTheStoredOrderWithItsRestaurant() {
        // A delivery time one hour ahead keeps the cart valid, so it comes back with its
        // restaurant.
        miniCart.update(Cart(order(deliveryTime = DateTime.now().plusHours(1)))).toBlocking().single()

        val cart = retrieved()

        assertEquals("r-7", cart.order!!.restaurantId)
        assertEquals("Pizza Roma", cart.restaurant!!.name)
        assertEquals(listOf(Cash, CreditCard), cart.restaurant!!.paymentMethods)
    }

    @Test
    fun anExpiredCartIsDeletedAndComesBackAsNull() {
        // A delivery time one minute in the past counts as expired. retrieve then removes the
        // stored order and gives null.
        orders.save(order(deliveryTime = DateTime.now().minusMinutes(1))).await()

        assertNull(retrieved())
        assertTrue(storedOrders().isEmpty())
    }

    @Test
    fun noOrderGivesNullAndAnOrderWhoseRestaurantCannotBeFetchedComesWithoutIt() {
        assertNull(retrieved())

        // When restaurant r-404 cannot be fetched, the cart still carries its order, with the
        // restaurant left null.
        orders.save(order(restaurantId = "r-404")).await()
        val cart = retrieved()
        assertEquals("r-404", cart.order!!.restaurantId)
        assertNull(cart.restaurant)
    }

    @Test
    fun updateSavesTheCartsOrderAndDeleteClearsIt() {
        miniCart.update(Cart(order(restaurantId = "r-9"))).toBlocking().single()
        assertEquals(listOf("r-9"), storedOrders().map { it.restaurantId })

        miniCart.deleteMiniCart().toBlocking().single()
        assertTrue(storedOrders().isEmpty())
    }

}
