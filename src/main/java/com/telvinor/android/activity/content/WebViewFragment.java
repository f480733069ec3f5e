/*
 * Shows a single web page inside a fragment. newInstance stores the address in the argument
 * bundle, onCreate reads it back, and onCreateView inflates the layout, gives the WebView
 * JavaScript and two callback clients, then starts loading. Links ending in .pdf and any downloads
 * are passed to another app through an ACTION_VIEW intent. The progress bar is hidden once loading
 * reports completion.
 */
package com.telvinor.android.activity.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.telvinor.android.R;

/**
 * Fragment to show information as WebView.
 */
public class WebViewFragment extends Fragment {

    private WebView myWebView;
    private ProgressBar progressBar;

    /**
     * Replaced in onCreate by the value stored under the "url" key.
     */
    private String url = "";

    /**
     * Keeping the address in the arguments rather than in a field lets it survive the system
     * recreating the fragment, because onCreate reads it again from the restored bundle.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment myFragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.webview_information, container, false);

        myWebView = v.findViewById(de.lieferheld.android.R.id.webview);
        progressBar = v.findViewById(R.id.webViewProgressBar);
        setWebViewSettings(myWebView);
        myWebView.loadUrl(url);

        // A download started by the page is opened by an outside app using its address; user
        // agent, content disposition, MIME type and length are ignored.
        myWebView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(downloadUrl));
            startActivity(i);
        });

        return v;
    }

    private class WebViewClientCallback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A plain case-sensitive suffix test, so "doc.PDF" or "doc.pdf?x=1" still loads in the
            // WebView; returning true stops the WebView from loading the address itself.
            if (url.endsWith(".pdf")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;
            }

            return false;
        }
    }

    private class WebChromeClientCallback extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The views change only once progress reaches 100; the null checks keep the callback
            // from failing if the views are not assigned.
            if (newProgress >= 100) {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if(myWebView != null) {
                    myWebView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClientCallback());
        webView.setWebChromeClient(new WebChromeClientCallback());
    }
}
