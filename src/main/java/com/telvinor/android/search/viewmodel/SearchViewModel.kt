/*
 * Exposes a ticking counter, 0 to 999 one per second, shared eagerly from the moment the view
 * model is created.
 */
package com.telvinor.android.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

class SearchViewModel @Inject constructor() : ViewModel() {

    /**
     * Replay 0 means a late collector sees only values emitted after it subscribes.
     */
    val counter: SharedFlow<Int> = flow {
        for (i in 0 until 1000) {
            emit(i)
            delay(1000)
        }
    }.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        replay = 0
    )
}
