/*
 * Switches the app to another country, then resets the order mode to one the new country supports,
 * forces the regular order flow and clears the selected location. The country repository must be
 * updated first, because the order mode check reads the country it now reports.
 */
package com.telvinor.android.core.country

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository
import com.telvinor.android.util.CompletableResult

import javax.inject.Inject

class ChangeCountry @Inject constructor(
    val countryRepository: CountryRepository,
    val selectedLocationRepository: SelectedLocationRepository,
    val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository
) : CompletableUseCase<ChangeCountry.Parameters>() {

    data class Parameters(val countryIso: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        countryRepository.changeCountry(params.countryIso)

        val currentCountry = countryRepository.country
        // set Regular flow
        orderModeAndOrderFlowRepository.orderMode.also { mode ->
            orderModeAndOrderFlowRepository.setOrderModeAndOrderFlow(
                orderMode = mode.run {
                    // Dine-in always falls back to delivery, and so does any mode when the new
                    // country has pickup disabled. For example, PICKUP in a country with
                    // pickupEnabled false becomes DELIVERY. A null country keeps any mode other
                    // than dine-in.
                    if (currentCountry?.pickupEnabled == false || this == OrderMode.DINE_IN) {
                        OrderMode.DELIVERY
                    } else {
                        this
                    }
                },
                orderFlow = OrderFlow.REGULAR
            )
        }

        selectedLocationRepository.clearSelectedLocation()

        return CompletableResult.Completed
    }
}
