/*
 * Binds the payment_method layout. The root LinearLayout and the label must exist, while the logo
 * row, method list and horizontal scroller are stored as whatever findViewById returns, possibly
 * null. Both inflate overloads end in bind, which is the one place that builds instances.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers must null-check paymentLogos, paymentMethodList and paymentScroll before use, since
   * bind passes through a failed lookup unchanged.
   */
  @Nullable
  public final LinearLayout paymentLogos;

  @NonNull
  public final TakeawayTextView paymentMethodLabel;

  @Nullable
  public final LinearLayout paymentMethodList;

  /**
   * Not looked up by id: it is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout paymentMethodsContainer;

  @Nullable
  public final HorizontalScrollView paymentScroll;

  private PaymentMethodBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout paymentLogos,
      @NonNull TakeawayTextView paymentMethodLabel, @Nullable LinearLayout paymentMethodList,
      @NonNull LinearLayout paymentMethodsContainer,
      @Nullable HorizontalScrollView paymentScroll) {
    this.rootView = rootView;
    this.paymentLogos = paymentLogos;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodList = paymentMethodList;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.paymentScroll = paymentScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // Only the label is required; the other views may be absent in some layout variants.
    int id;
    missingId: {
      id = de.lieferheld.android.R.id.paymentLogos;
      // No null check, so a missing logo row becomes a null field instead of an error.
      LinearLayout paymentLogos = rootView.findViewById(id);

      id = R.id.paymentMethodLabel;
      TakeawayTextView paymentMethodLabel = rootView.findViewById(id);
      // This is the only break in the block, so the error path always reports the id of
      // paymentMethodLabel.
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodList;
      LinearLayout paymentMethodList = rootView.findViewById(id);

      // Casts the root directly; a root that is not a LinearLayout throws ClassCastException here,
      // before the constructor runs.
      LinearLayout paymentMethodsContainer = (LinearLayout) rootView;

      id = R.id.paymentScroll;
      HorizontalScrollView paymentScroll = rootView.findViewById(id);

      return new PaymentMethodBinding((LinearLayout) rootView, paymentLogos, paymentMethodLabel,
          paymentMethodList, paymentMethodsContainer, paymentScroll);
    }
    // Turns the label id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
