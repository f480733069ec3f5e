package com.telvinor.android.core.tipping.usecase

import com.telvinor.android.repositories.service.TakeawayService
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * Whether drivers can be tipped, as the backend says; an error when it does not answer.
 */
class GetTippingAvailability @Inject constructor(private val service: TakeawayService) {

    sealed class Parameters {
        data class RestaurantBased(val restaurantId: String) : Parameters()
    }

    data class TippingAvailability(val enabled: Boolean)

    suspend fun execute(params: Parameters): Result<TippingAvailability> {
        /**
         * The when covers the sealed class exhaustively, so a new Parameters subclass won't
         * compile until it gets a path; restaurant 42 gives /tipping/42.
         */
        val path = when (params) {
            is Parameters.RestaurantBased -> "/tipping/${params.restaurantId}"
        }
        val response = service.get(path, TippingAvailability::class.java)
        /**
         * A missing body, whatever its cause, becomes an Error that carries no detail.
         */
        return response.successBody?.let { Result.Success(it) } ?: Result.Error()
    }
}
