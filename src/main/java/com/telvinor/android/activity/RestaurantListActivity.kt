package com.telvinor.android.activity

/**
 * The list of restaurants, where a user starts an order and returns to after one.
 */
class RestaurantListActivity : TakeawayActivity()
