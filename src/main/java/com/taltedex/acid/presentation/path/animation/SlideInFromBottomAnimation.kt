package com.taltedex.acid.presentation.path.animation

import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.TranslateAnimation

/**
 * Moves a view up from below its place into it.
 */
class SlideInFromBottomAnimation : TranslateAnimation(RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 1f, RELATIVE_TO_SELF, 0f) {
    init {
        duration = 300
    }
}
