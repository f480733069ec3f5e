/*
 * Binds the menu_card_colophon layout by finding its header and text views under a FrameLayout
 * root and exposing them as final fields. inflate builds the tree and delegates to bind, which
 * fails fast if either view is absent.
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

public final class MenuCardColophonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TakeawayTextView menucardColophonHeader;

  @NonNull
  public final TakeawayTextView menucardColophonText;

  private MenuCardColophonBinding(@NonNull FrameLayout rootView,
      @NonNull TakeawayTextView menucardColophonHeader,
      @NonNull TakeawayTextView menucardColophonText) {
    this.rootView = rootView;
    this.menucardColophonHeader = menucardColophonHeader;
    this.menucardColophonText = menucardColophonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardColophonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardColophonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; attaching,
    // if requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_card_colophon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardColophonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so breaking out leaves it on the missing view; the header is
    // checked first and is the one reported if both are absent.
    missingId: {
      id = de.lieferheld.android.R.id.menucardColophonHeader;
      TakeawayTextView menucardColophonHeader = rootView.findViewById(id);
      if (menucardColophonHeader == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.menucardColophonText;
      TakeawayTextView menucardColophonText = rootView.findViewById(id);
      if (menucardColophonText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, for example when a
      // child view is passed instead of the layout root.
      return new MenuCardColophonBinding((FrameLayout) rootView, menucardColophonHeader,
          menucardColophonText);
    }
    // Converts the id into its resource name for the error message; an id these resources do not
    // know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
