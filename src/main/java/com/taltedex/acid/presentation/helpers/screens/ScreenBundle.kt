package com.taltedex.acid.presentation.helpers.screens

import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands a screen's extras from the screen key to the view that shows it, by screen name. A screen
 * puts its extras when it is created; they stay until the next screen of that name puts its own.
 */
@Singleton
class ScreenBundle @Inject constructor() {
    private val extras = mutableMapOf<String, Serializable>()

    fun putExtras(screenName: String, extras: Serializable) {
        this.extras[screenName] = extras
    }

    fun getExtras(screenName: String): Serializable? = extras[screenName]
}
