package com.telvinor.android.repositories.basket

import javax.inject.Inject

/**
 * The user's baskets, one per restaurant.
 */
class BasketRepository @Inject constructor()
