/*
 * Binds each view field of an OrderInfoHelper to a view found by id in a source hierarchy, and
 * clears those same fields again in reset.
 */
package com.taltedex.acid.presentation.helpers;

import butterknife.ButterKnife;

public class OrderInfoHelper$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, and each cast
   * fails if the view it finds has another type. The ids come from two different R classes, so
   * both resource sets must contain their views.
   */
  public static void inject(ButterKnife.Finder finder, final com.taltedex.acid.presentation.helpers.OrderInfoHelper target, Object source) {
    target.mRestaurantName = (android.widget.TextView) finder.findRequiredView(source, de.lieferheld.android.R.id.restaurant_name, "field 'mRestaurantName'");
    target.mRestaurantLogo = (android.widget.ImageView) finder.findRequiredView(source, de.lieferheld.android.R.id.restaurant_logo, "field 'mRestaurantLogo'");
    target.mOrderItems = (android.widget.LinearLayout) finder.findRequiredView(source, de.lieferheld.android.R.id.order_card_info_order_items, "field 'mOrderItems'");
    target.mButtonExpandRestaurantInfo = (android.widget.TextView) finder.findRequiredView(source, com.taltedex.acid.R.id.button_more, "field 'mButtonExpandRestaurantInfo'");
    target.mRestaurantInfoContainer = (android.view.ViewGroup) finder.findRequiredView(source, de.lieferheld.android.R.id.restaurant_general_info_container, "field 'mRestaurantInfoContainer'");
    target.mOrderSummary = (com.taltedex.acid.presentation.views.viewgroups.OrderSummaryLayout) finder.findRequiredView(source, de.lieferheld.android.R.id.order_summary, "field 'mOrderSummary'");
    target.mDeliveryTime = (android.widget.TextView) finder.findRequiredView(source, com.taltedex.acid.R.id.delivery_time, "field 'mDeliveryTime'");
    target.mPaymentIcon = (android.widget.ImageView) finder.findRequiredView(source, com.taltedex.acid.R.id.icon_payment, "field 'mPaymentIcon'");
    target.mPaymentType = (android.widget.TextView) finder.findRequiredView(source, com.taltedex.acid.R.id.payment_type, "field 'mPaymentType'");
    // No cast here because mOrderNumberContainer is declared as a plain View.
    target.mOrderNumberContainer = finder.findRequiredView(source, com.taltedex.acid.R.id.checkout_overview_order_number, "field 'mOrderNumberContainer'");
    target.mOrderNumber = (android.widget.TextView) finder.findRequiredView(source, com.taltedex.acid.R.id.order_number, "field 'mOrderNumber'");
  }

  /**
   * Sets every bound field to null, so the helper's null checks in addRestaurantData, addOrderData
   * and the expand listener return early instead of touching stale views.
   */
  public static void reset(com.taltedex.acid.presentation.helpers.OrderInfoHelper target) {
    target.mRestaurantName = null;
    target.mRestaurantLogo = null;
    target.mOrderItems = null;
    target.mButtonExpandRestaurantInfo = null;
    target.mRestaurantInfoContainer = null;
    target.mOrderSummary = null;
    target.mDeliveryTime = null;
    target.mPaymentIcon = null;
    target.mPaymentType = null;
    target.mOrderNumberContainer = null;
    target.mOrderNumber = null;
  }
}
