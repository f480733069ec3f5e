package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvinor.android.R
import com.telvinor.android.ui.widget.model.ProductOrderItem
import com.telvinor.android.util.loadImageWithCustomCacheSignature

/**
 * The summary of a placed order: its restaurant and products.
 */
class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_order_summary, this)
    }

    /**
     * Shows the logo at the URL; none without one.
     */
    fun setRestaurantLogo(url: String?) {
        val logo = findViewById<ImageView>(R.id.orderSummaryLogo)
        logo.visibility = if (url == null) GONE else VISIBLE
        url?.let { logo.loadImageWithCustomCacheSignature(context, it) }
    }

    fun setRestaurantName(name: String?) {
        findViewById<TakeawayTextView>(R.id.orderSummaryRestaurantName).text = name
    }

    /**
     * One line per item: amount and name, then its choices and remark where it has them.
     */
    fun setOrderContents(items: List<ProductOrderItem>) {
        val contents = findViewById<LinearLayout>(R.id.orderSummaryContents)
        contents.removeAllViews()
        items.forEach { item ->
            contents.addView(TakeawayTextView(context).apply {
                text = listOfNotNull("${item.amount}x ${item.name}", item.choices.ifEmpty { null }, item.remark)
                    .joinToString("\n")
                setPadding(0, 8, 0, 8)
            })
        }
    }
}
