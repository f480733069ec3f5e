/*
 * Starts a live chat session through the Salesforce chat UI library, on behalf of a presenter.
 * show binds this view to the presenter, and onDetach passes detaching on to it. askUserDetails
 * adds pre-chat fields to the injected configuration builder. That builder is kept as shared
 * state, so the fields only appear if askUserDetails runs before showChat builds the
 * configuration.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat

import android.content.Context
import android.support.annotation.StringRes
import android.support.v4.app.FragmentActivity
import com.taltedex.acid.R
import com.taltedex.acid.presentation.views.activities.UiContext
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.PreChatField
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIConfiguration
import javax.inject.Inject

class LiveChatView @Inject constructor(
    @UiContext private var context: Context,
    private var config: ChatConfiguration.Builder,
    private var presenter: LiveChat.Presenter
) : LiveChat.View {

    private val userName = "User_Name"
    private val userEmail = "User_Email"

    override fun show() {
        presenter.bindView(this)
    }

    /**
     * Requires context to be a FragmentActivity, otherwise the cast in onResult throws. A failed
     * client creation just cancels the async request and shows nothing.
     */
    override fun showChat(liveChatData: LiveChatData) {
        ChatUI.configure(ChatUIConfiguration.create(getConfig(liveChatData)))
            .createClient(context.applicationContext)
            .onError { async, _ -> async.cancel() }
            .onResult { _, client -> client.startChatSession(context as FragmentActivity) }
    }

    private fun getConfig(liveChatData: LiveChatData): ChatConfiguration {
        // Builds from the same builder that askUserDetails changes, so any pre-chat fields set
        // earlier are included alongside the custom data.
        return config.customData(liveChatData.hashMap as HashMap<String, String>).build()
    }

    override fun askUserDetails() {
        config.preChatFields(preChatFields())
    }

    private fun preChatFields() = listOf(buildUserNameField(), buildEmailField())

    /**
     * Only the email field is marked required. The user name field keeps the builder's default.
     */
    private fun buildEmailField() = PreChatField.Builder()
        .required(true)
        .build(userEmail, getString(R.string.chat_email), "email")

    private fun buildUserNameField() = PreChatField.Builder()
        .build(userName, getString(R.string.chat_username), "string")

    private fun getString(@StringRes id: Int): String {
        return context.resources.getString(id)
    }

    override fun onDetach() {
        presenter.onDetach()
    }
}
