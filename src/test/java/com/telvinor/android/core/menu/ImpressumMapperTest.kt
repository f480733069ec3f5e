/*
 * Checks that the mapper, built through its generated factory, copies the colophon text unchanged
 * into the UI model.
 */
package com.telvinor.android.core.menu

import com.telvinor.android.domain.impressum.model.Impressum
import org.junit.Assert.assertEquals
import org.junit.Test

class ImpressumMapperTest {
    @Test
    fun keepsTheColophon() {
        val mapper = ImpressumMapper_Factory.create().get()
        assertEquals(ImpressumUiModel("Pizza Roma GmbH, Berlin"), mapper.mapToView(Impressum("Pizza Roma GmbH, Berlin")))
    }
}
