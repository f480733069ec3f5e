package com.telvinor.android.repositories.config.country

import com.telvinor.android.repositories.config.ConfigRepository
import javax.inject.Inject

/**
 * The current country, as ConfigRepository holds it.
 */
class CountryRepository @Inject constructor(private val configRepository: ConfigRepository) {

    val country: Country?
        get() = configRepository.country

    /**
     * Makes the country with the given iso code the current one; none when no country has it.
     */
    fun changeCountry(countryIso: String) {
        configRepository.country = configRepository.countryList.firstOrNull { it.isoCode == countryIso }
    }
}
