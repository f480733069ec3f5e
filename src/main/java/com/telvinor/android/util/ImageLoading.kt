package com.telvinor.android.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.TimeUnit

/**
 * Loads the image at the URL into this view. Cached images are kept for the day, so an image
 * that changes under the same URL shows anew the next day.
 */
fun ImageView.loadImageWithCustomCacheSignature(context: Context, url: String) {
    Glide.with(context)
        .load(url)
        .signature(ObjectKey(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())))
        .into(this)
}
