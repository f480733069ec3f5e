/*
 * Binds the row_basket_restricted_time_item_warning layout by finding a text view and an icon
 * under a FrameLayout root. inflate builds the tree without attaching it, optionally adds it to
 * the parent, then calls bind. bind checks the two views in order and throws if either is missing.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class RowBasketRestrictedTimeItemWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TakeawayTextView basketTimeRestrictedItemText;

  /**
   * Icon shown next to the warning text; it is required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final AppCompatImageView xfmIcon;

  private RowBasketRestrictedTimeItemWarningBinding(@NonNull FrameLayout rootView,
      @NonNull TakeawayTextView basketTimeRestrictedItemText,
      @NonNull AppCompatImageView xfmIcon) {
    this.rootView = rootView;
    this.basketTimeRestrictedItemText = basketTimeRestrictedItemText;
    this.xfmIcon = xfmIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBasketRestrictedTimeItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBasketRestrictedTimeItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind needs for its
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.row_basket_restricted_time_item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBasketRestrictedTimeItemWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, the break carries the id of the first absent
    // view; the text is checked before the icon.
    missingId: {
      id = de.lieferheld.android.R.id.basketTimeRestrictedItemText;
      TakeawayTextView basketTimeRestrictedItemText = rootView.findViewById(id);
      if (basketTimeRestrictedItemText == null) {
        break missingId;
      }

      // This id comes from the imported R class, while the text id above uses the separately
      // qualified one; both must resolve inside the inflated tree.
      id = R.id.xfmIcon;
      AppCompatImageView xfmIcon = rootView.findViewById(id);
      if (xfmIcon == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new RowBasketRestrictedTimeItemWarningBinding((FrameLayout) rootView,
          basketTimeRestrictedItemText, xfmIcon);
    }
    // Produces a readable resource name for the message; an unknown id makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
