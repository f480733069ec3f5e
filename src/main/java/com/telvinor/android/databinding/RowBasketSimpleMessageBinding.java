/*
 * Binds the row_basket_simple_message layout: a FrameLayout root holding a single required message
 * text view. inflate builds the tree and hands it to bind, which checks for that view and casts
 * the root.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class RowBasketSimpleMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TakeawayTextView basketMessageText;

  private RowBasketSimpleMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TakeawayTextView basketMessageText) {
    this.rootView = rootView;
    this.basketMessageText = basketMessageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBasketSimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBasketSimpleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.row_basket_simple_message, parent, false);
    // Manual attach; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBasketSimpleMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only basketMessageText is looked up, so its id is what the error reports when the view is
    // missing.
    missingId: {
      id = de.lieferheld.android.R.id.basketMessageText;
      TakeawayTextView basketMessageText = rootView.findViewById(id);
      if (basketMessageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new RowBasketSimpleMessageBinding((FrameLayout) rootView, basketMessageText);
    }
    // Resolves the id to a resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
