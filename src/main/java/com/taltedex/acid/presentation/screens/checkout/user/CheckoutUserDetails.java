/*
 * Declares the contract for the checkout user-details screen. The view exposes its name, email and
 * phone inputs as RxJava observables and can also return all inputs at once. The presenter
 * receives clicks and attach/detach events. Field errors sit in their own interface, so the
 * validator can report them without depending on the full view.
 */
package com.taltedex.acid.presentation.screens.checkout.user;

import android.support.annotation.NonNull;

import rx.Observable;

public interface CheckoutUserDetails {

    /**
     * CheckoutDetailsValidator calls these methods, one call for each field that fails.
     */
    interface ViewValidationErrors {
        void showInvalidNameError();

        void showInvalidEmailError();

        void showInvalidPhoneError();
    }

    interface View {
        @NonNull
        Observable<String> getUserPhoneNumber();

        @NonNull
        Observable<String> getUserName();

        @NonNull
        Observable<String> getUserEmail();

        /**
         * Returns the current field values all at once, unlike the streams above.
         */
        @NonNull
        UserDetails getInputValues();

        void disableEmailInput();

        void showAddress(@NonNull String address);

        void showEmail(@NonNull String email);

        void showCustomerName(@NonNull String customerName);

        void showCompany(@NonNull String company);

        void showContactInfoHint();

        void hideContactInfoHint();

        void showPhone(@NonNull String phone);

        void showExtraInfo(@NonNull String extraInfo);

        void hideLoginMenuItem();

        void showLoginMenuItem();

        void navigateToMap();

        void showLoadingIndicator();

        void hideLoadingIndicator();

        void navigateToCheckoutPaymentDetail();

        void goBack();

        void enableCheckoutButton();

        void disableCheckoutButton();

        void hideKeyboard();

        void openAuthenticationLogin();
    }

    interface Presenter {
        void onAddressFieldClicked();

        void onToNextCheckoutPageButtonClicked();

        boolean onMenuItemClicked(int resId);

        void onMoreInfoClicked();

        void onToolbarBackPressed();

        void onAttachedToWindow();

        void onDetachedFromWindow();
    }
}
