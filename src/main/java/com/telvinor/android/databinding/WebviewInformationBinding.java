/*
 * Binds the webview_information layout, in which a RelativeLayout root holds a progress bar and a
 * WebView, and both are required. The inflate overloads create the tree and call bind, which looks
 * up the progress bar and then the WebView and throws on the first one missing.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;

public final class WebviewInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final WebView webview;

  private WebviewInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar webViewProgressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webViewProgressBar = webViewProgressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the RelativeLayout root that bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.webview_information, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so if both views are absent, the progress bar's id is the one
    // reported.
    missingId: {
      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Read from a separately qualified R class, unlike the progress bar id above.
      id = de.lieferheld.android.R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new WebviewInformationBinding((RelativeLayout) rootView, webViewProgressBar, webview);
    }
    // getResourceName gives the readable name for the message and throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
