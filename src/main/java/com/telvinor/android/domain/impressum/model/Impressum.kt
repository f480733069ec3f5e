package com.telvinor.android.domain.impressum.model

/**
 * A restaurant's legal notice.
 */
data class Impressum(val colophon: String)
