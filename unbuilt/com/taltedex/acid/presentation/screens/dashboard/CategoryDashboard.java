/*
 * Declares the contract between a category dashboard screen and its presenter as two nested
 * interfaces. Presenter receives the bind and unbind calls plus user events: category and
 * restaurant taps, retries, swipes, search, address and banner actions. View holds the calls a
 * presenter can make back: navigation targets, a full state refresh, show and hide toggles for
 * content, errors, emptiness and swipe refresh, plus dialogs and snackbars.
 */
package com.taltedex.acid.presentation.screens.dashboard;

import android.support.annotation.StringRes;

import com.taltedex.acid.data.model.Ordinal;
import com.taltedex.acid.presentation.helpers.dashboard.CategorySortingQualifier;
import com.taltedex.acid.presentation.models.coupons.DeepLinkedCouponViewModel;
import com.taltedex.acid.presentation.models.listing.ListingContent;
import com.taltedex.redpill.model.address.Address;
import com.taltedex.redpill.model.restaurant.Category;
import com.taltedex.redpill.model.restaurant.Restaurant;

import java.util.List;

public interface CategoryDashboard {
    interface View {
        void goToRestaurantScreen(Restaurant restaurant);

        void goToRestaurantList(ListingContent listingContent);

        /**
         * Address, popular restaurants, qualified categories and a flag arrive in one call, so an
         * implementation can redraw the whole list from these arguments alone.
         */
        void updateViewState(Address address, List<Restaurant> popularRestaurants, List<CategorySortingQualifier.QualifiedCategory> categories, boolean shouldCollectViews);

        void displayAddress(Address address);

        void goToAddressScreen();

        void goToRestaurantSearch();

        void showContent();

        void hideContent();

        void hideLoadFooter();

        void showRetryLoadingView();

        void hideErrorLoadingView();

        void showEmptyScreenView();

        void hideEmptyScreenView();

        void showValidVoucherAppliedDialog(DeepLinkedCouponViewModel coupon);

        void showInValidVoucherErrorDialog();

        void showLoginToUseVoucherDialog();

        void dismissLoadingIndicator();

        void showNoInternetInSnackbar(@StringRes int retryMessageId);

        void showErrorMessageInSnackbar(@StringRes int retryMessageId);

        void enableSwipeToRefresh();

        void disableSwipeToRefresh();

        void openPaybackWebSite();

        void showNoInternetErrorSubView();

        void showBackendErrorSubView();

        void hideErrorView();
    }

    interface Presenter {
        void bind();

        void unbind();

        void onCategoryClicked(Category category, Ordinal ordinal);

        /**
         * The list position comes with the restaurant, so the presenter knows which row was
         * tapped, not just which restaurant.
         */
        void onGoToRestaurantClicked(Restaurant restaurant, int position);

        void onRetryInErrorSnackBarTapped();

        void onRetryInErrorViewTapped();

        void onCategoryListSwiped();

        void onRestaurantSearchIconClicked();

        void onAddressFieldClicked();

        void onPaybackBannerDismiss();

        void onPaybackBannerClick();
    }
}
