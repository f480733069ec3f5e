package com.taltedex.acid.presentation.screens.checkout.payment

import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.Restaurant

/**
 * What the checkout payment screen hands its parts: the restaurant ordered from and the order
 * being checked out.
 */
class CheckoutPaymentDetailsContainer(val restaurant: Restaurant, val currentOrder: Order)
