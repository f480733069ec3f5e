package com.telvinor.android.repositories.basket

import javax.inject.Inject

/**
 * The user's baskets, one per restaurant.
 */
class BasketRepository @Inject constructor() {

    private val baskets = mutableMapOf<String, Basket>()

    /**
     * The basket for the restaurant; an empty one the first time.
     */
    fun getBasket(restaurantId: String): Basket = baskets.getOrPut(restaurantId) { Basket() }

    fun clearBaskets() {
        baskets.clear()
    }
}
