package com.telvinor.android.tipping

import android.content.Intent

/**
 * Lets the user tip the driver of a delivered order. The hosting activity forwards to it the
 * results of the payment: new intents, activity results and picks in list dialogs.
 */
interface TipDriverFragment {
    fun init(arguments: TipDriverArguments, orderNumber: String)

    fun setOnInfoIconClickListener(listener: () -> Unit)

    fun trackHasTipInfoClicked(orderNumber: String)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onNewIntent(intent: Intent?)

    fun onDialogListItemClicked(optionIndex: Int, dialogType: Int)
}
