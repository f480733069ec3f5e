package com.taltedex.acid.domain.models

import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.Restaurant

/**
 * The order being filled, with the restaurant it is ordered from.
 */
class Cart(var order: Order? = null, var restaurant: Restaurant? = null)
