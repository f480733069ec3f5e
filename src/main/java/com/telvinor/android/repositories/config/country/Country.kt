package com.telvinor.android.repositories.config.country

/**
 * A country the app serves, as the settings file lists it. pickupEnabled is null when the file
 * does not say.
 */
data class Country(val isoCode: String, val languages: List<Language>, val pickupEnabled: Boolean?)

data class Language(val iso: String)
