/*
 * Recolours a span and sets its typeface; because the span is metric-affecting, the typeface also
 * counts when the text is measured.
 */
package com.telvinor.android.ui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Shows a text's span in the given colour and typeface.
 */
class TakeawayForegroundColorSpan(val color: Int, val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.typeface = typeface
    }

    /**
     * Colour does not change widths, so only the typeface is set here.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
