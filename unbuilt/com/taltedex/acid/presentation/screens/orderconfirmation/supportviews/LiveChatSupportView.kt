/*
 * Inflates a support panel whose action button opens the injected live chat view, and passes the
 * panel's detachment from the window on to that live chat.
 */
package com.taltedex.acid.presentation.screens.orderconfirmation.supportviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout

import com.taltedex.acid.R
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatView
import com.taltedex.acid.presentation.views.activities.UiContext

class LiveChatSupportView(
    @UiContext context: Context,
    private val liveChat: LiveChatView
) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_chat_support, this)

        findViewById<Button>(R.id.support_view_action).setOnClickListener {
            liveChat.show()
        }
    }

    override fun onDetachedFromWindow() {
        // The live chat is notified before the frame layout's own detach handling runs.
        liveChat.onDetach()
        super.onDetachedFromWindow()
    }
}
