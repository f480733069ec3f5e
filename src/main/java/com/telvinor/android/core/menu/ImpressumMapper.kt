/*
 * Converts a domain impressum into its UI model, carrying only the colophon across.
 */
package com.telvinor.android.core.menu

import com.telvinor.android.domain.impressum.model.Impressum

import javax.inject.Inject

class ImpressumMapper @Inject constructor() {
    fun mapToView(domain: Impressum): ImpressumUiModel {
        return ImpressumUiModel(
            colophon = domain.colophon
        )
    }
}
