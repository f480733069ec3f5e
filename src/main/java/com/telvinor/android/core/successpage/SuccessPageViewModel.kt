/*
 * Drives the order success screen by running a one-time load that clears completed-order data for
 * the restaurant, saves the order number when the order mode is dine-in, then fetches the menu and
 * the driver tipping availability. Results reach the screen through two LiveData fields that are
 * exposed read-only and written through mutable(). orderFlow is resolved separately, on its first
 * access.
 */
package com.telvinor.android.core.successpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.dinein.SaveDineInOrder
import com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData
import com.telvinor.android.core.tipping.usecase.GetTippingAvailability
import com.telvinor.android.repositories.CoroutineContextProvider
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.util.Result

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SuccessPageViewModel @Inject constructor(
    configRepository: ConfigRepository,
    val menuRepository: MenuRepository,
    private val getTippingAvailability: GetTippingAvailability,
    private val clearCompletedOrderData: ClearCompletedOrderData,
    private val saveDineInOrder: SaveDineInOrder,
    private val getOrderMode: GetOrderMode,
    private val getOrderFlow: GetOrderFlow,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Gets one post per load; restaurant and menu are both null when the menu response has no
     * success body.
     */
    val successPageData: LiveData<SuccessPageData> = MutableLiveData()
    val driverTippingEnabled: LiveData<Boolean> = MutableLiveData()

    /**
     * Set before the coroutine starts, so a repeated call returns at once, even while the first
     * load is still running or after it failed.
     */
    private var initialDataLoaded = false

    // Resolved once on first access, blocking until the use case returns; the regular flow when it
    // answers an error
    val orderFlow: OrderFlow by lazy {
        runBlocking {
            (getOrderFlow.execute() as? Result.Success<OrderFlow>)?.value ?: OrderFlow.REGULAR
        }
    }

    fun loadData(restaurantId: String, orderNumber: String) {
        if (initialDataLoaded) {
            return
        }

        initialDataLoaded = true
        // All steps run in order in one coroutine: clearing finishes before the order mode check,
        // and tipping is queried only after the menu data is posted.
        launch {
            clearCompletedOrderData.execute(ClearCompletedOrderData.Parameters(restaurantId))
            // A failed lookup yields null here, so the dine-in order is not saved.
            val orderMode = (getOrderMode.execute() as? Result.Success<OrderMode>)?.value
            if (orderMode == OrderMode.DINE_IN) {
                saveDineInOrder.execute(SaveDineInOrder.Parameters(orderNumber))
            }
            menuRepository.get(MenuParameters(restaurantId, language), true).successBody.let { menuResponse ->
                mutable(successPageData).postValue(SuccessPageData(menuResponse?.restaurant, menuResponse?.menu))
            }

            val result =
                getTippingAvailability.execute(GetTippingAvailability.Parameters.RestaurantBased(restaurantId))
            // A result that is neither Success nor Error posts nothing, leaving the field unset.
            if (result is Result.Success) {
                mutable(driverTippingEnabled).postValue(result.value.enabled)
            } else if (result is Result.Error) {
                mutable(driverTippingEnabled).postValue(false)
            }
        }
    }

    data class SuccessPageData(
        val restaurant: Restaurant?,
        val menu: Menu?
    )
}
