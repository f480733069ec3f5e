package com.telvinor.android.repositories.config.country

/**
 * A country the app serves, as the settings file lists it. pickupEnabled is null when the file
 * does not say. countryInternalCode is the backend's number for the country, platformName the
 * name the app goes by there, logoUrl the brand logo shown there.
 */
data class Country(
    val isoCode: String,
    val languages: List<Language>,
    val pickupEnabled: Boolean?,
    val countryInternalCode: String?,
    val platformName: String?,
    val logoUrl: String?,
    val timeZone: String?
)

data class Language(val iso: String)
