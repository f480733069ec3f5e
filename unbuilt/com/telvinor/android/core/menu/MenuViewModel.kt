/*
 * Backs the menu page. loadMenu fetches the menu and restaurant, and optionally the impressum, in
 * parallel, then posts a single UI state to menuPageData. Order mode, order flow, server time and
 * cached header images are read on demand from use cases and repositories. loadMenu must run
 * before any tracking call, because trackMenuPage reads the restaurant id that loadMenu stores in
 * a lateinit field. Calling it earlier throws.
 */
package com.telvinor.android.core.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsEventTitle
import com.telvinor.android.analytics.AnalyticsRestaurantListType
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.repositories.CoroutineContextProvider
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.country.getShowImpressumInMenuList
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.enums.RequestErrorType
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.uimodel.ConnectionError
import com.telvinor.android.uimodel.InvalidMenuError
import com.telvinor.android.uimodel.UiState
import com.telvinor.android.usecase.GetImpressum
import com.telvinor.android.usecase.GetMenuAndRestaurant
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.util.Result

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MenuViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getImpressum: GetImpressum,
    private val getMenuAndRestaurant: GetMenuAndRestaurant,
    private val restaurantRepository: RestaurantRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val getOrderFlow: GetOrderFlow,
    private val getOrderMode: GetOrderMode,
    private val analyticsDeliveryTypeMapper: AnalyticsDeliveryTypeMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    private lateinit var restaurantId: String

    /**
     * Resolved once, on first access, by blocking the calling thread. The regular flow if the use
     * case returns anything but Success.
     */
    val orderFlow: OrderFlow by lazy {
        runBlocking { (getOrderFlow.execute() as? Result.Success)?.value ?: OrderFlow.REGULAR }
    }

    /**
     * Exposed read-only and written only through mutable() inside loadMenu, using postValue so the
     * coroutine's thread does not matter.
     */
    val menuPageData: LiveData<UiState<MenuPageData>> = MutableLiveData()

    /**
     * Not cached, so it blocks on every call, including each menu-page tracking event. Delivery on
     * a non-Success result.
     */
    fun getOrderMode(): OrderMode {
        return runBlocking { (getOrderMode.execute() as? Result.Success)?.value ?: OrderMode.DELIVERY }
    }

    fun loadMenu(restaurantId: String) {
        // Stored before launching, so that the success tracking and any later trackMenuPage call
        // report this restaurant.
        this.restaurantId = restaurantId

        launch {
            val currentLanguage = configRepository.currentLanguage
            // Started before the impressum decision, so the menu request runs concurrently with
            // the optional impressum request.
            val deferredMenu = async {
                getMenuAndRestaurant.execute(GetMenuAndRestaurant.Params(restaurantId, currentLanguage))
            }

            // Only an explicit true counts; a country that has not loaded yet (null value) skips
            // the impressum download.
            val shouldDownloadImpressum = configRepository.countryLiveData.value?.run(::getShowImpressumInMenuList) == true

            val deferredImpressum = if (shouldDownloadImpressum) {
                async { getImpressum.execute(GetImpressum.Params(restaurantId)) }
            } else {
                null
            }

            // Awaiting the impressum first does not serialise the work, since both requests are
            // already running. A skipped impressum is null here, and a failed one is dropped
            // below.
            val impressumResult = deferredImpressum?.await()
            val menuResult = deferredMenu.await()

            menuPageData.mutable().postValue(
                when (menuResult) {
                    is Result.Success -> {
                        val data = MenuPageData(
                            menuResult.value.menu,
                            menuResult.value.restaurant,
                            if (impressumResult is Result.Success) impressumResult.value else null
                        )
                        // Tracked only when the menu loads successfully, and before the state is
                        // posted.
                        trackMenuPage(analyticsTitleManager.showMenu)
                        UiState.Success(data)
                    }
                    is Result.Error -> {
                        val cause = menuResult.cause
                        // Only the menu-invalid error code maps to InvalidMenuError. A missing
                        // cause or any other code is shown as a connection error.
                        if (cause != null && cause.errorCode == RequestErrorType.MENU_INVALID.value) {
                            UiState.Error(InvalidMenuError())
                        } else {
                            UiState.Error(ConnectionError())
                        }
                    }
                }
            )
        }
    }

    fun getServerTime(): Calendar {
        // Passes the country currently held, which may be null before the country loads.
        return serverTimeRepository.getServerTime(configRepository.countryLiveData.value)
    }

    fun getCachedHeaderImageUrl(restaurantId: String): String? {
        return restaurantRepository.getCachedHeaderImage(restaurantId)
    }

    /**
     * Uses the stored restaurant id and the current order mode mapped to an analytics delivery
     * type, always tagged with the V2 list type.
     */
    internal fun trackMenuPage(eventTitle: AnalyticsEventTitle) {
        trackingManager.trackMenuPage(
            eventTitle,
            restaurantId,
            analyticsDeliveryTypeMapper.map(getOrderMode()),
            AnalyticsRestaurantListType.V2
        )
    }

    /**
     * Forwards directly to the tracking manager without any restaurant context.
     */
    fun trackScreenName(screenName: Int) {
        trackingManager.trackScreenName(screenName)
    }
}
