package com.telvinor.android.repositories.menu.datasources

import com.telvinor.android.repositories.config.country.Language

/**
 * Which menu to load: a restaurant's, in a language.
 */
data class MenuParameters(val restaurantId: String, val language: Language)
