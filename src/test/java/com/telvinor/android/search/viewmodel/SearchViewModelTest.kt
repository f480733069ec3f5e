/*
 * Checks SearchViewModel's counter on virtual time: Main is replaced by a StandardTestDispatcher
 * that shares runTest's scheduler, so the view model's timed work moves only when the test
 * advances the clock. A collector in backgroundScope runs unconfined and appends every emitted
 * value at once.
 */
package com.telvinor.android.search.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModelTest {
    /**
     * Restores the real Main dispatcher after each test so that later tests do not run on this
     * scheduler.
     */
    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun counterEmitsZeroOneTwoASecondApart() = runTest {
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        val viewModel = SearchViewModel_Factory.create().get()
        val seen = mutableListOf<Int>()
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.counter.collect { seen += it } }

        runCurrent()
        assertEquals(listOf(0), seen)
        // At 999 ms no second value has come yet; one more millisecond plus runCurrent brings 1,
        // so values arrive exactly 1000 ms apart.
        advanceTimeBy(999)
        assertEquals(listOf(0), seen)
        advanceTimeBy(1)
        runCurrent()
        assertEquals(listOf(0, 1), seen)
        advanceTimeBy(1000)
        runCurrent()
        assertEquals(listOf(0, 1, 2), seen)
        // Cancelling the view model's scope ends any coroutine it started there.
        viewModel.viewModelScope.cancel()
    }
}
