package com.taltedex.acid.presentation.screens.restaurantmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The food tags of a menu item (vegetarian, spicy ...) in a row; hidden when it has none.
 */
class FoodTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun bind(tags: List<String>) {
        text = tags.joinToString("  ·  ")
        visibility = if (tags.isEmpty()) GONE else VISIBLE
    }
}
