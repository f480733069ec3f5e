package com.taltedex.acid.domain.usecases.restaurants

import com.google.gson.Gson
import com.taltedex.acid.data.api.AcidApi
import com.taltedex.redpill.model.restaurant.PaymentMethod
import com.taltedex.redpill.model.restaurant.Restaurant
import rx.Single
import rx.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

class GetRestaurantById @Inject constructor() {

    /**
     * Fetches the restaurant with its menu from the API on the IO scheduler. An unknown id or a
     * failed request reaches the subscriber as an error. Payment methods become the known ones
     * (Cash ...); unknown ones are dropped.
     */
    fun call(restaurantId: String): Single<Restaurant> = Single.fromCallable {
        val connection = URL("${AcidApi.baseUrl}restaurants/$restaurantId").openConnection() as HttpURLConnection
        try {
            val restaurant = connection.inputStream.reader().use { Gson().fromJson(it, Restaurant::class.java) }
            restaurant.paymentMethods = restaurant.paymentMethods.mapNotNull { PaymentMethod.find(it.id) }
            restaurant
        } finally {
            connection.disconnect()
        }
    }.subscribeOn(Schedulers.io())
}
