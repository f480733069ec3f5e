package com.telvinor.android.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvinor.android.analytics.AnalyticsScreenNameManager
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.repositories.CoroutineContextProvider
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.country.Country
import com.telvinor.android.repositories.config.country.Language
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: the current country and language, work launched on the io
 * dispatcher for the view model's lifetime, and the analytics fields the factories inject.
 */
abstract class BaseViewModel(
    protected val configRepository: ConfigRepository,
    private val dispatchers: CoroutineContextProvider
) : ViewModel() {

    @Inject
    lateinit var analyticsTitleManager: AnalyticsTitleManager

    @Inject
    lateinit var analyticsScreenNameManager: AnalyticsScreenNameManager

    @Inject
    lateinit var trackingManager: TrackingManager

    val language: Language
        get() = configRepository.getCurrentLanguage()

    val country: Country?
        get() = configRepository.country

    val countryList: List<Country>
        get() = configRepository.countryList

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(dispatchers.io, block = block)

    /**
     * The view model exposes LiveData and posts through its mutable self.
     */
    protected fun <T> mutable(liveData: LiveData<T>): MutableLiveData<T> = liveData as MutableLiveData<T>
}
