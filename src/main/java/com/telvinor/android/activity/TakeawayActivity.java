package com.telvinor.android.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity, on which its dialogs are shown.
 */
public class TakeawayActivity extends AppCompatActivity {
}
