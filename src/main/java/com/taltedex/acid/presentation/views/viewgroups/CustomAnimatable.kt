package com.taltedex.acid.presentation.views.viewgroups

import android.view.animation.Animation

/**
 * A screen's view with animations of its own: the host plays the in animation when the screen is
 * opened and the out animation when it is left by going back.
 */
interface CustomAnimatable {
    fun getInAnimation(): Animation

    fun getOutAnimation(): Animation
}
