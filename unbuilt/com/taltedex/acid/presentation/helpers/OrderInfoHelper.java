/*
 * Fills the checkout's order card. initForCheckout binds the views and installs the expand toggle,
 * and addRestaurantData and addOrderData then push a restaurant and an order into those views.
 * Both data methods return without effect while the views are unbound, so calling them before
 * initForCheckout shows nothing. The restaurant info panel starts hidden and only the listener's
 * toggle reveals it. The order number container stays hidden in checkout even though its text is
 * still set.
 */
package com.taltedex.acid.presentation.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taltedex.acid.R;
import com.taltedex.acid.domain.helpers.DeliveryTimeHelper;
import com.taltedex.acid.presentation.helpers.images.ImageLoader;
import com.taltedex.acid.presentation.screens.checkout.payment.PaymentMethodResource;
import com.taltedex.acid.presentation.screens.checkout.payment.PaymentMethodResourceKt;
import com.taltedex.acid.presentation.views.components.RestaurantInfoHelper;
import com.taltedex.acid.presentation.views.viewgroups.OrderItemViewGroup;
import com.taltedex.acid.presentation.views.viewgroups.OrderSummaryLayout;
import com.taltedex.redpill.model.coupon.Coupon;
import com.taltedex.redpill.model.order.Order;
import com.taltedex.redpill.model.order.OrderItem;
import com.taltedex.redpill.model.restaurant.Restaurant;

import java.util.List;

import javax.inject.Inject;

public class OrderInfoHelper {

    @InjectView(de.lieferheld.android.R.id.restaurant_name) TextView mRestaurantName;
    @InjectView(de.lieferheld.android.R.id.restaurant_logo) ImageView mRestaurantLogo;
    @InjectView(de.lieferheld.android.R.id.order_card_info_order_items) LinearLayout mOrderItems;
    @InjectView(R.id.button_more) TextView mButtonExpandRestaurantInfo;
    @InjectView(de.lieferheld.android.R.id.restaurant_general_info_container) ViewGroup mRestaurantInfoContainer;
    @InjectView(de.lieferheld.android.R.id.order_summary) OrderSummaryLayout mOrderSummary;
    @InjectView(R.id.delivery_time) TextView mDeliveryTime;
    @InjectView(R.id.icon_payment) ImageView mPaymentIcon;
    @InjectView(R.id.payment_type) TextView mPaymentType;
    @InjectView(R.id.checkout_overview_order_number) View mOrderNumberContainer;
    @InjectView(R.id.order_number) TextView mOrderNumber;

    private final ImageLoader mImageLoader;
    private final RestaurantInfoHelper mRestaurantInfoHelper;

    /**
     * Taken from the bound view in initForCheckout and null until then; inflation, delivery time
     * formatting and payment resources all depend on it.
     */
    private Context mContext;

    @Inject
    public OrderInfoHelper(ImageLoader imageLoader, RestaurantInfoHelper restaurantInfoHelper) {

        mImageLoader = imageLoader;
        mRestaurantInfoHelper = restaurantInfoHelper;
    }

    public void initForCheckout(View view) {
        // Binding must come first, because the visibility calls and the listener below use the
        // fields it assigns.
        ButterKnife.inject(this, view);
        mContext = view.getContext();

        // Hides restaurant info in checkout
        mRestaurantInfoContainer.setVisibility(View.GONE);

        // Hides order number in checkout
        mOrderNumberContainer.setVisibility(View.GONE);

        // Set button listener
        mButtonExpandRestaurantInfo.setOnClickListener(new OrderInfoButtonClickedListener());
    }

    /**
     * Returns silently if the restaurant, its name or its categories are null, or if the views are
     * not yet bound; otherwise it sets the name, then the logo with a placeholder, then the
     * general info panel.
     */
    public void addRestaurantData(Restaurant restaurant) {

        // Restaurant name
        if (restaurant == null ||
            restaurant.getName() == null ||
            restaurant.getCategories() == null ||
            mRestaurantName == null ||
            mRestaurantLogo == null) {
            return;
        }

        mRestaurantName.setText(restaurant.getName());

        // Restaurant logo
        mImageLoader.loadImage(restaurant.getLogoUri(), mRestaurantLogo, R.drawable.restaurant_logo_placeholder);

        // General restaurant info
        mRestaurantInfoHelper.displayGeneralInfo(restaurant, mRestaurantInfoContainer);
    }

    public void addOrderData(Order order, Restaurant restaurant, Coupon coupon) {
        if (order == null || mOrderItems == null  || mOrderSummary == null) {
            return;
        }

        // The mOrderItems check above also shows that initForCheckout ran, so mContext is set for
        // these steps.
        updateOrderItems(order);
        updateOrderNumber(order);
        updateDeliveryTime(order);
        updatePaymentMethod(order);

        mOrderSummary.bindData(order, restaurant, coupon);
    }

    // Order items
    private void updateOrderItems(Order order) {
        // Clearing first means repeated calls replace the rows instead of adding duplicates; an
        // empty item list leaves the container empty.
        mOrderItems.removeAllViews();
        List<OrderItem> orderItems = order.getItems();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0, size = orderItems.size(); i < size; i++) {
            OrderItemViewGroup orderItemViewGroup =
                    (OrderItemViewGroup) inflater.inflate(R.layout.cop_order_item, mOrderItems, false);
            orderItemViewGroup.bindData(orderItems.get(i));
            mOrderItems.addView(orderItemViewGroup);
        }
    }

    private void updateOrderNumber(Order order) {
        mOrderNumber.setText(order.getNumber());
    }

    private void updateDeliveryTime(Order order) {
        mDeliveryTime.setText(DeliveryTimeHelper.formatForCheckout(mContext, order));
    }

    private void updatePaymentMethod(Order order) {
        // Without a payment method, the icon and text keep whatever they showed before.
        if (order.getPaymentMethod() == null || mContext == null) {
            return;
        }
        PaymentMethodResource res = PaymentMethodResourceKt.toResources(order.getPaymentMethod(), mContext);
        mPaymentIcon.setImageResource(res.getIconId());
        mPaymentType.setText(res.getText());
    }

    /**
     * Keeps its own open or closed flag, which starts closed to match the GONE set in
     * initForCheckout. For example, the first click shows the panel and sets the close label, and
     * the second click hides it and restores the "more" label.
     */
    private class OrderInfoButtonClickedListener implements View.OnClickListener {
        boolean isRestaurantPanelOpened = false;

        @Override
        public void onClick(View v) {
            // This field is null after the injector's reset, and in that case clicks do nothing.
            if (mButtonExpandRestaurantInfo == null) {
                return;
            }
            if (!isRestaurantPanelOpened) {
                mButtonExpandRestaurantInfo.setText(R.string.close_restaurant_info);
                mRestaurantInfoContainer.setVisibility(View.VISIBLE);
            } else {
                mButtonExpandRestaurantInfo.setText(R.string.more);
                mRestaurantInfoContainer.setVisibility(View.GONE);
            }
            isRestaurantPanelOpened = !isRestaurantPanelOpened;
        }
    }
}
