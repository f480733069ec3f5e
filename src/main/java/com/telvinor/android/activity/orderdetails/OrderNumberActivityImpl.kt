package com.telvinor.android.activity.orderdetails

import android.os.Bundle
import android.view.Gravity
import com.telvinor.android.activity.TakeawayActivity
import com.telvinor.android.ui.widget.TakeawayTextView

/**
 * A dine-in order's number over the whole screen, to show to the staff; the number comes in the
 * extra "order_number".
 */
class OrderNumberActivityImpl : TakeawayActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TakeawayTextView(this).apply {
            text = intent.getStringExtra("order_number")
            textSize = 96f
            gravity = Gravity.CENTER
        })
    }
}
