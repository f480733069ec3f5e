/*
 * Derives the backend configuration from the device, locale and package, then creates each
 * repository, manager and mapper as a property and hands dependents the same instance. The view
 * model factory maps SuccessPageViewModel to its generated factory, fed with lambdas: a lambda
 * over a property returns that one object every time, while one that calls a constructor builds a
 * new object on each get. inject gives a SuccessActivity its fields in the same way. Property
 * initializers run top to bottom, so a property may only use those declared above it.
 */
package com.telvinor.android.di.components

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.telvinor.android.Dataset
import com.telvinor.android.R
import com.telvinor.android.activity.SuccessActivity
import com.telvinor.android.activity.SuccessActivity_MembersInjector
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.analytics.AnalyticsScreenNameManager
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.core.dinein.SaveDineInOrder
import com.telvinor.android.core.successpage.SuccessPageViewModel
import com.telvinor.android.core.successpage.SuccessPageViewModel_Factory
import com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData
import com.telvinor.android.core.tipping.usecase.GetTippingAvailability
import com.telvinor.android.di.factories.ViewModelInjectionFactory
import com.telvinor.android.notification.NotificationHelper
import com.telvinor.android.repositories.CoroutineContextProvider
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.selectedlocation.datasource.SelectedLocationLocalDataSource
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository
import com.telvinor.android.repositories.service.TakeawayService
import com.telvinor.android.repositories.shared.model.TakeawayConfiguration
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import java.util.Locale
import javax.inject.Provider

/**
 * The order flow's object graph, written by hand: one instance of each repository and manager for
 * the app's lifetime, new use cases and view models (through their _Factory classes) on each
 * request. View models launch their work on the given dispatchers.
 */
class OrderFlowComponent(context: Context, dispatchers: CoroutineContextProvider = CoroutineContextProvider()) {

    /** The backend settings; the start and the tests point baseUrl at the backend stand-in. */
    val configuration = TakeawayConfiguration(
        systemVersion = Build.VERSION.RELEASE,
        appName = context.getString(R.string.app_name),
        isTablet = context.resources.configuration.smallestScreenWidthDp >= 600,
        countryCode = Locale.getDefault().country,
        isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        buildModel = Build.MODEL,
        applicationId = context.packageName
    )

    /**
     * This one service is passed to menuRepository, and every GetTippingAvailability the view
     * model factory builds gets it too.
     */
    val service = TakeawayService(configuration)
    /**
     * CountryRepository wraps this same instance, so both read one set of config state.
     */
    val configRepository = ConfigRepository(context)
    val countryRepository = CountryRepository(configRepository)
    /**
     * Shared by Dataset, SaveDineInOrder, ClearCompletedOrderData, GetOrderMode and GetOrderFlow.
     * Because of that, the dine-in order number one use case saves is the one another clears, even
     * though each use case object is new.
     */
    val orderModeAndOrderFlowRepository = OrderModeAndOrderFlowRepository()
    /**
     * The local data source exists only inside this repository and is created from the same
     * context.
     */
    val selectedLocationRepository = SelectedLocationRepository(SelectedLocationLocalDataSource(context))
    val menuRepository = MenuRepository(service)
    val basketRepository = BasketRepository()
    val serverTimeRepository = ServerTimeRepository()
    val userRepository = UserRepository()
    val clientIdsRepository = ClientIdsRepository()
    val notificationHelper = NotificationHelper()
    /**
     * Picks the pickup title from configuration.isTablet, which is true from a smallest width of
     * 600dp. The view model and the activity both get this instance, so its events list gathers
     * the events of both.
     */
    val trackingManager = TrackingManager(configuration)
    val analyticsTitleManager = AnalyticsTitleManager()
    val analyticsScreenNameManager = AnalyticsScreenNameManager()
    val deliveryTypeMapper = AnalyticsDeliveryTypeMapper()
    val paymentMethodMapper = AnalyticsPaymentMethodMapper()
    /**
     * Dataset works on the same order-mode repository as the use cases below.
     */
    val dataset = Dataset(orderModeAndOrderFlowRepository)

    /**
     * create uses getValue, so any view model class other than SuccessPageViewModel throws
     * NoSuchElementException. The providers go to the factory by position, and the last three also
     * feed BaseViewModel's analytics fields.
     */
    val viewModelInjectionFactory = ViewModelInjectionFactory(
        mapOf(
            SuccessPageViewModel::class.java to SuccessPageViewModel_Factory.create(
                Provider { configRepository },
                Provider { menuRepository },
                Provider { GetTippingAvailability(service) },
                Provider { ClearCompletedOrderData(orderModeAndOrderFlowRepository) },
                Provider { SaveDineInOrder(orderModeAndOrderFlowRepository) },
                Provider { GetOrderMode(orderModeAndOrderFlowRepository) },
                Provider { GetOrderFlow(orderModeAndOrderFlowRepository) },
                Provider { dispatchers },
                Provider { analyticsTitleManager },
                Provider { analyticsScreenNameManager },
                Provider { trackingManager }
            )
        )
    )

    /**
     * Builds a members injector on each call and applies it right away. The activity gets this
     * same viewModelInjectionFactory, so its view models come from the map above and share
     * trackingManager and analyticsTitleManager with it.
     */
    fun inject(activity: SuccessActivity) = SuccessActivity_MembersInjector.create(
        Provider { configRepository },
        Provider { userRepository },
        Provider { clientIdsRepository },
        Provider { notificationHelper },
        Provider { viewModelInjectionFactory },
        Provider { analyticsTitleManager },
        Provider { trackingManager },
        Provider { serverTimeRepository },
        Provider { paymentMethodMapper },
        Provider { selectedLocationRepository },
        Provider { basketRepository },
        Provider { deliveryTypeMapper }
    ).injectMembers(activity)
}
