package com.taltedex.acid.presentation.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import com.taltedex.acid.R
import javax.inject.Inject

class DrawableTinter @Inject constructor(private val context: Context) {

    /**
     * The drawable in the colour of the toolbar's navigation icon; other users of the drawable keep
     * theirs.
     */
    fun getTintedNavIcon(@DrawableRes drawableId: Int): Drawable =
            DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)!!.mutate()).also {
                DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.accent_primary))
            }
}
