/*
 * Runs the ChangeCountry use case against the application's shared order-flow component and checks
 * its results: the new country, the configuration's country, a cleared stored location, the
 * regular order flow and the resulting order mode. The helper `change` sets a starting mode in the
 * dine-in flow, runs the use case to completion, and asserts the flow is back to REGULAR before it
 * returns the mode. Every call shares the component's repositories, so each change starts from the
 * state the previous one left.
 */
package com.telvinor.android.core.country

import android.os.Looper.getMainLooper
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.enums.OrderMode.DELIVERY
import com.telvinor.android.repositories.enums.OrderMode.DINE_IN
import com.telvinor.android.repositories.enums.OrderMode.PICKUP
import com.telvinor.android.repositories.selectedlocation.datasource.SelectedLocationLocalDataSource
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeCountryTest {
    private val component = TakeawayApplication.getOrderFlowComponent()!!
    private val modes = component.orderModeAndOrderFlowRepository

    /** Changes to the country from the given mode in the dine-in flow; the mode it leaves. */
    private fun change(countryIso: String, mode: OrderMode): OrderMode {
        modes.setOrderModeAndOrderFlow(mode, OrderFlow.DINE_IN)
        runBlocking {
            ChangeCountry(component.countryRepository, component.selectedLocationRepository, modes)
                .execute(ChangeCountry.Parameters(countryIso))
        }
        assertEquals(OrderFlow.REGULAR, modes.orderFlow)
        return modes.orderMode
    }

    @Test
    fun switchesTheCountryAndClearsTheSelectedLocation() {
        component.selectedLocationRepository.selectedLocation = SelectedLocation("1010", 48.21, 16.37)

        assertEquals(DELIVERY, change("at", PICKUP)) // pickup is off in "at"
        assertEquals("at", component.countryRepository.country?.isoCode)
        // Runs the queued main-looper tasks so that the configuration's LiveData holds the new
        // country before it is read.
        shadowOf(getMainLooper()).idle()
        assertEquals("at", component.configRepository.countryLiveData.value?.isoCode)
        // A new data source reads storage directly, so null shows that the location was removed
        // from the device and not only from memory.
        assertNull(SelectedLocationLocalDataSource(RuntimeEnvironment.getApplication()).get())
    }

    @Test
    fun orderModeFallsBackToDeliveryOnlyWhenPickupIsOffOrTheModeWasDineIn() {
        assertEquals(PICKUP, change("de", PICKUP))
        // Dine-in falls back to delivery even in "de", where the line above shows pickup kept.
        assertEquals(DELIVERY, change("de", DINE_IN))
        assertEquals(DELIVERY, change("at", DELIVERY))
        // no such country: nothing tells pickup is off
        assertEquals(PICKUP, change("xx", PICKUP))
        assertNull(component.countryRepository.country)
    }
}
