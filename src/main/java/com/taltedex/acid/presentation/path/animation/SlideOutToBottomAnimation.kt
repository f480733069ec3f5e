package com.taltedex.acid.presentation.path.animation

import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.TranslateAnimation

/**
 * Moves a view down from its place until it is below it.
 */
class SlideOutToBottomAnimation : TranslateAnimation(RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 1f) {
    init {
        duration = 300
    }
}
