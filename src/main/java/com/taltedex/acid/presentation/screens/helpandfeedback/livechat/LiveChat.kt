/*
 * Presenter–view contract: bindView hands the presenter its view; showChat without arguments
 * passes empty LiveChatData from create().
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat

interface LiveChat {
    interface Presenter {
        fun bindView(view: View)
        fun onDetach()
    }

    interface View {
        fun show()
        fun showChat(liveChatData: LiveChatData = LiveChatData.create())
        fun askUserDetails()
        fun onDetach()
    }
}
