package com.telvinor.android.ui.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * A dialog that lists options to pick one; the pick goes to the activity, which implements
 * OnDialogItemClickedListener.
 */
object TakeawayListPickerDialog {

    interface OnDialogItemClickedListener {
        fun onDialogListItemClicked(optionIndex: Int, dialogType: Int)
    }

    /**
     * dialogType tells the activity which dialog the pick comes from.
     */
    fun show(activity: Activity, title: String, options: List<String>, dialogType: Int): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(options.toTypedArray()) { _, which ->
                (activity as? OnDialogItemClickedListener)?.onDialogListItemClicked(which, dialogType)
            }
            .show()
}
