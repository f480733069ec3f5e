package com.telvinor.android.common

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's texts by section and key, shipped with the app as string resources named after
 * their path: get("accessibility", "header", "back_button") is the string
 * accessibility_header_back_button. A text the app lacks reads as its path. The application
 * calls init before any text is read.
 */
object TextProvider {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(vararg path: String): String {
        val name = path.joinToString("_")
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) path.joinToString(".") else context.getString(id)
    }

    /**
     * The text at the path whose parts are the given strings.
     */
    fun get(context: Context, @StringRes vararg path: Int): String = get(*path.map { context.getString(it) }.toTypedArray())
}
