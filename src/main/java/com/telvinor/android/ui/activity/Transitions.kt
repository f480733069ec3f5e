package com.telvinor.android.ui.activity

import android.app.Activity
import com.telvinor.android.R

/**
 * The activity leaves sliding down while the next one fades in, as from behind a scrim.
 */
fun transitionExitSlideDownEnterFromScrim(activity: Activity) {
    activity.overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down)
}
