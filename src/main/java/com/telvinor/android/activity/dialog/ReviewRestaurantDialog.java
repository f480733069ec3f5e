/*
 * Shows a restaurant rating page in a dialog through a web view. The constructor stores a url and
 * passes a title and two flags to the parent dialog. getContent inflates the layout and loads the
 * stored url, or a fixed fallback page when none was given.
 */
package com.telvinor.android.activity.dialog;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.telvinor.android.R;
import com.telvinor.android.activity.TakeawayActivity;

/**
 * Dialog, used to display a webpage with a webview
 */
public class ReviewRestaurantDialog extends TakeawayDialog {

    public static final String TAG = "REVIEW_RESTAURANT_DIALOG";

    @Override
    public String getTag() {
        return null;
    }

    private WebView webView;
    /**
     * Set only in the constructor; null or empty makes getContent load the fallback page instead.
     */
    private String url;

    public ReviewRestaurantDialog(TakeawayActivity takeawayActivity, String url) {
        super(takeawayActivity, "Rate restaurant", true, false);
        this.url = url;
    }

    @Override
    protected View getContent() {
        View view = activity.getLayoutInflater().inflate(com.telvinor.android.R.layout.rate_restaurant_dialog, null);
        // Pan mode shifts the window so the focused field stays above the soft keyboard rather
        // than resizing the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        webView = view.findViewById(de.lieferheld.android.R.id.webview);

        // Fallback page when no review url was given
        String urlToLoad = "http://vote.dev.example/vote.php?key=YOUR_VOTE_KEY&appmode&social&s=thuisbezorgd";
        if (url != null && !url.isEmpty()) {
            urlToLoad = url;
        }

        webView.loadUrl(urlToLoad);
        // Moves focus into the web view so the page can take key and text input.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setJavaScriptEnabled(true);
        return view;
    }
}
