/*
 * Checks that the selected location persists on the device: each repository() call builds a fresh
 * repository over a new local data source for the Robolectric application, so a value read by a
 * later instance must come from storage. After the location is cleared, reading it throws a
 * NullPointerException instead of returning null.
 */
package com.telvinor.android.repositories.selectedlocation

import com.telvinor.android.repositories.selectedlocation.datasource.SelectedLocationLocalDataSource
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectedLocationRepositoryTest {
    private fun repository() = SelectedLocationRepository(SelectedLocationLocalDataSource(RuntimeEnvironment.getApplication()))

    @Test
    fun storesReadsAndClearsTheSelectedLocation() {
        val location = SelectedLocation("10115", 52.53, 13.38)
        repository().selectedLocation = location
        // a repository made later reads what the device keeps
        assertEquals(location, repository().selectedLocation)

        repository().clearSelectedLocation()
        // Reading after a clear fails rather than giving null, so callers must not read an absent
        // location.
        assertThrows(NullPointerException::class.java) { repository().selectedLocation }
    }
}
