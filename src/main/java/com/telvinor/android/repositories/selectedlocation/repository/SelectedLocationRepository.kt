/*
 * Passes reads, writes and clears of the selected location through to the injected local data
 * source, keeping no state of its own.
 */
package com.telvinor.android.repositories.selectedlocation.repository

import com.telvinor.android.repositories.selectedlocation.datasource.SelectedLocationLocalDataSource
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import javax.inject.Inject

class SelectedLocationRepository @Inject constructor(
    private val selectedLocationLocalDataSource: SelectedLocationLocalDataSource
) {

    /**
     * Nothing is cached here; every get and set calls the data source again.
     */
    var selectedLocation: SelectedLocation
        get() = selectedLocationLocalDataSource.get()
        set(value) {
            selectedLocationLocalDataSource.set(value)
        }

    fun clearSelectedLocation() {
        selectedLocationLocalDataSource.remove()
    }

}
