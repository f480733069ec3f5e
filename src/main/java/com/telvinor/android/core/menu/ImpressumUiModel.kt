package com.telvinor.android.core.menu

/**
 * The legal notice as the menu shows it.
 */
data class ImpressumUiModel(val colophon: String)
