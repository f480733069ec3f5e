package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvinor.android.R

/**
 * The number of a placed order, shown large for dine-in orders, under a description, with a
 * button to show it over the whole screen.
 */
class OrderNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_order_number, this)
    }

    var description: String
        get() = findViewById<TakeawayTextView>(R.id.orderNumberDescription).text.toString()
        set(value) {
            findViewById<TakeawayTextView>(R.id.orderNumberDescription).text = value
        }

    var orderNumber: String
        get() = findViewById<TakeawayTextView>(R.id.orderNumberValue).text.toString()
        set(value) {
            findViewById<TakeawayTextView>(R.id.orderNumberValue).text = value
        }

    fun setFullScreenButtonListener(listener: () -> Unit) {
        findViewById<TakeawayTextView>(R.id.orderNumberFullScreenButton).setOnClickListener { listener() }
    }
}
