/*
 * Holds typed references to the views of the activity_success layout, so callers reach them
 * without repeated lookups. Either inflate the layout through inflate, which hands the fresh root
 * to bind, or pass an already inflated root straight to bind. bind looks up each required view by
 * id in a fixed order and builds the instance only when every one is found. All fields are final
 * and set once in the private constructor, so a binding stays tied to the view tree it was built
 * from.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.OrderNumberView;
import com.telvinor.android.ui.widget.OrderSummaryView;
import com.telvinor.android.ui.widget.TakeawayImageView;
import com.telvinor.android.ui.widget.TakeawayTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; once bind returns,
 * every public field is non-null.
 */
public final class ActivitySuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type; bind casts the passed view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TakeawayTextView labelForgotSomething;

  @NonNull
  public final TakeawayTextView newOrderButton;

  @NonNull
  public final ConstraintLayout orderDetailsFoodTracker;

  @NonNull
  public final TakeawayTextView orderReference;

  @NonNull
  public final OrderSummaryView orderSummaryView;

  @NonNull
  public final FrameLayout promotionBanner;

  @NonNull
  public final TakeawayImageView shareOrderButton;

  @NonNull
  public final OrderNumberView successOrderNumber;

  @NonNull
  public final Toolbar successToolbar;

  @NonNull
  public final FrameLayout supportButton;

  @NonNull
  public final FrameLayout tipTheDriverContainer;

  @NonNull
  public final FrameLayout tippingInfoBottomSheetContainer;

  @NonNull
  public final View tippingInfoBottomSheetScrim;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewLoader;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivitySuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ImageView brandLogo, @NonNull View dividerLine,
      @NonNull TakeawayTextView labelForgotSomething, @NonNull TakeawayTextView newOrderButton,
      @NonNull ConstraintLayout orderDetailsFoodTracker, @NonNull TakeawayTextView orderReference,
      @NonNull OrderSummaryView orderSummaryView, @NonNull FrameLayout promotionBanner,
      @NonNull TakeawayImageView shareOrderButton, @NonNull OrderNumberView successOrderNumber,
      @NonNull Toolbar successToolbar, @NonNull FrameLayout supportButton,
      @NonNull FrameLayout tipTheDriverContainer,
      @NonNull FrameLayout tippingInfoBottomSheetContainer,
      @NonNull View tippingInfoBottomSheetScrim, @NonNull WebView webview,
      @NonNull ProgressBar webviewLoader) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.brandLogo = brandLogo;
    this.dividerLine = dividerLine;
    this.labelForgotSomething = labelForgotSomething;
    this.newOrderButton = newOrderButton;
    this.orderDetailsFoodTracker = orderDetailsFoodTracker;
    this.orderReference = orderReference;
    this.orderSummaryView = orderSummaryView;
    this.promotionBanner = promotionBanner;
    this.shareOrderButton = shareOrderButton;
    this.successOrderNumber = successOrderNumber;
    this.successToolbar = successToolbar;
    this.supportButton = supportButton;
    this.tipTheDriverContainer = tipTheDriverContainer;
    this.tippingInfoBottomSheetContainer = tippingInfoBottomSheetContainer;
    this.tippingInfoBottomSheetScrim = tippingInfoBottomSheetScrim;
    this.webview = webview;
    this.webviewLoader = webviewLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the layout's own root, and bind needs that root. A non-null parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the resource
    // that was not found. Lookups stop at the first gap: if both brandLogo and webview were
    // missing, the error names brandLogo only.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      // From here most ids are read from a separately qualified R class rather than the imported
      // one; getResourceName below resolves whichever int was stored.
      id = de.lieferheld.android.R.id.brandLogo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.labelForgotSomething;
      TakeawayTextView labelForgotSomething = rootView.findViewById(id);
      if (labelForgotSomething == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.newOrderButton;
      TakeawayTextView newOrderButton = rootView.findViewById(id);
      if (newOrderButton == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.orderDetailsFoodTracker;
      ConstraintLayout orderDetailsFoodTracker = rootView.findViewById(id);
      if (orderDetailsFoodTracker == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.orderReference;
      TakeawayTextView orderReference = rootView.findViewById(id);
      if (orderReference == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.orderSummaryView;
      OrderSummaryView orderSummaryView = rootView.findViewById(id);
      if (orderSummaryView == null) {
        break missingId;
      }

      id = R.id.promotionBanner;
      FrameLayout promotionBanner = rootView.findViewById(id);
      if (promotionBanner == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.shareOrderButton;
      TakeawayImageView shareOrderButton = rootView.findViewById(id);
      if (shareOrderButton == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.successOrderNumber;
      OrderNumberView successOrderNumber = rootView.findViewById(id);
      if (successOrderNumber == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.successToolbar;
      Toolbar successToolbar = rootView.findViewById(id);
      if (successToolbar == null) {
        break missingId;
      }

      id = R.id.supportButton;
      FrameLayout supportButton = rootView.findViewById(id);
      if (supportButton == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.tipTheDriverContainer;
      FrameLayout tipTheDriverContainer = rootView.findViewById(id);
      if (tipTheDriverContainer == null) {
        break missingId;
      }

      id = R.id.tippingInfoBottomSheetContainer;
      FrameLayout tippingInfoBottomSheetContainer = rootView.findViewById(id);
      if (tippingInfoBottomSheetContainer == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.tippingInfoBottomSheetScrim;
      View tippingInfoBottomSheetScrim = rootView.findViewById(id);
      if (tippingInfoBottomSheetScrim == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = de.lieferheld.android.R.id.webviewLoader;
      ProgressBar webviewLoader = rootView.findViewById(id);
      if (webviewLoader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the view
      // passed in is not a CoordinatorLayout, for example a child of the layout instead of its
      // root.
      return new ActivitySuccessBinding((CoordinatorLayout) rootView, barrierBottom, brandLogo,
          dividerLine, labelForgotSomething, newOrderButton, orderDetailsFoodTracker,
          orderReference, orderSummaryView, promotionBanner, shareOrderButton, successOrderNumber,
          successToolbar, supportButton, tipTheDriverContainer, tippingInfoBottomSheetContainer,
          tippingInfoBottomSheetScrim, webview, webviewLoader);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that removes or renames one of these ids surfaces here at bind time, not later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
