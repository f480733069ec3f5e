package com.telvinor.android.activity.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.telvinor.android.activity.TakeawayActivity;

/**
 * A titled dialog shown on a TakeawayActivity, whose body the subclass builds in getContent.
 */
public abstract class TakeawayDialog extends AppCompatDialog {

    protected final TakeawayActivity activity;

    public TakeawayDialog(TakeawayActivity activity, String title, boolean cancelable, boolean cancelOnTouchOutside) {
        // a dialog theme with a title: the activity's theme has none
        super(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        this.activity = activity;
        setTitle(title);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public abstract String getTag();

    /**
     * The dialog's body, built once when the dialog is first shown.
     */
    protected abstract View getContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContent());
    }
}
