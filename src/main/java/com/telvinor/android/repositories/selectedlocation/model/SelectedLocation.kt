package com.telvinor.android.repositories.selectedlocation.model

/**
 * The place the user orders to: its postcode and coordinates.
 */
data class SelectedLocation(val postcode: String, val latitude: Double, val longitude: Double)
