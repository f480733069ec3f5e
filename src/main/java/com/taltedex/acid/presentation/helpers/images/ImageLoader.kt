package com.taltedex.acid.presentation.helpers.images

import android.content.Context
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ImageLoader @Inject constructor(private val context: Context) {

    /**
     * Shows the placeholder in the view until the image at the URL is loaded into it; an image
     * that cannot be loaded leaves the placeholder.
     */
    fun loadImage(url: String, imageView: ImageView, @DrawableRes placeholder: Int) {
        Picasso.with(context).load(url).placeholder(placeholder).into(imageView)
    }
}
