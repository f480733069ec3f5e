/*
 * Exercises SuccessPageViewModel against one BackendStub that is started once per test class, with
 * each test's own OrderFlowComponent pointed at the stub's telvinor path. The view model comes
 * from the component's injection factory, so it gets the component's repositories. `load` seeds a
 * stale dine-in order number, asks the view model to load, and drains the main looper, after which
 * the posted LiveData values can be read. The tests cover a restaurant the stub knows, saving the
 * order number in dine-in mode with a single load, and a restaurant the stub lacks.
 */
package com.telvinor.android.core.successpage

import android.os.Looper.getMainLooper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import backend.BackendStub
import com.telvinor.android.di.components.OrderFlowComponent
import com.telvinor.android.repositories.CoroutineContextProvider
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import kotlinx.coroutines.Dispatchers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuccessPageViewModelTest {
    companion object {
        /**
         * Set in startBackend before any instance is built, because the property initialisers
         * below read its URL.
         */
        private lateinit var backend: BackendStub

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStub.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    // the view model's work runs right away on the calling thread, so each test reads its results
    private val component = OrderFlowComponent(RuntimeEnvironment.getApplication(), CoroutineContextProvider(Dispatchers.Unconfined))
        .apply { configuration.baseUrl = "${backend.url()}telvinor/" }
    private val modes = component.orderModeAndOrderFlowRepository
    /**
     * A fresh ViewModelStore per test instance gives each test its own view model, so the
     * load-once behaviour of one test cannot leak into another.
     */
    private val viewModel = ViewModelProvider(ViewModelStore(), component.viewModelInjectionFactory)
        .get(SuccessPageViewModel::class.java)

    private fun load(restaurantId: String, orderNumber: String) {
        // Seeding a known value lets each test tell whether the load cleared the number, overwrote
        // it or left it alone.
        modes.dineInOrderNumber = "earlier order"
        viewModel.loadData(restaurantId, orderNumber)
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun postsRestaurantMenuAndTippingAndClearsTheCompletedOrder() {
        load("1234", "A-17")

        val data = viewModel.successPageData.value!!
        assertEquals("Pizza Roma", data.restaurant?.name)
        // In the stub's menu, size id "12" belongs to a product group with two sizes.
        assertEquals(2, data.menu?.getProductGroupBySizeId("12")?.productSizes?.size)
        assertEquals(true, viewModel.driverTippingEnabled.value)
        assertNull(modes.dineInOrderNumber) // cleared, and not saved outside dine-in
    }

    @Test
    fun savesTheOrderNumberInDineInModeAndLoadsOnlyOnce() {
        modes.setOrderModeAndOrderFlow(OrderMode.DINE_IN, OrderFlow.DINE_IN)
        load("1234", "A-17")
        assertEquals("A-17", modes.dineInOrderNumber)

        // A second load with other ids changes neither the stored number nor the posted
        // restaurant, which shows the view model ignores it once loaded.
        load("9999", "B-2")
        assertEquals("earlier order", modes.dineInOrderNumber)
        assertEquals("Pizza Roma", viewModel.successPageData.value?.restaurant?.name)
    }

    @Test
    fun postsNoRestaurantNorMenuAndNoTippingWhenTheBackendHasNone() {
        load("9999", "A-17")

        // Restaurant "9999" is absent from the stub, so both fields of the posted data are null.
        assertEquals(SuccessPageViewModel.SuccessPageData(null, null), viewModel.successPageData.value)
        assertEquals(false, viewModel.driverTippingEnabled.value)
    }
}
