/*
 * Validates checkout user details and, if they pass, saves the phone number. validate runs three
 * qualified validators on name, email and phone and tells the view about each field that fails.
 * Only when all three pass does it call UpdateUserPhoneNumber on the schedulers from
 * ThreadTransformer and emit that call's result. A false result also shows a phone error.
 */
package com.taltedex.acid.presentation.screens.checkout.user;

import android.support.annotation.NonNull;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Email;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Name;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Phone;
import com.taltedex.acid.domain.usecases.users.UpdateUserPhoneNumber;
import com.taltedex.acid.utils.rx.ThreadTransformer;

import javax.inject.Inject;

import rx.Observable;

import static java.lang.Boolean.TRUE;
import static rx.Observable.defer;
import static rx.Observable.just;

final class CheckoutDetailsValidator implements UserDetailsValidator {

    private final CheckoutUserDetails.ViewValidationErrors mView;

    private final Validator mNameValidator;
    private final Validator mEmailValidator;
    private final Validator mPhoneValidator;

    private final UpdateUserPhoneNumber mUpdateUserPhoneNumber;

    private final ThreadTransformer mThreadTransformer;

    @Inject
    public CheckoutDetailsValidator(CheckoutUserDetails.ViewValidationErrors view,
                             @Name Validator nameValidator,
                             @Email Validator emailValidator,
                             @Phone Validator phoneValidator,
                             UpdateUserPhoneNumber updateUserPhoneNumber,
                             ThreadTransformer threadTransformer) {
        mView = view;
        mNameValidator = nameValidator;
        mEmailValidator = emailValidator;
        mPhoneValidator = phoneValidator;

        mUpdateUserPhoneNumber = updateUserPhoneNumber;

        mThreadTransformer = threadTransformer;
    }

    @Override
    public Observable<Boolean> validate(@NonNull UserDetails userDetails) {
        // defer runs the checks at subscription instead of when validate is called; the filter
        // then drops a false result, so invalid details complete the stream without emitting any
        // value.
        return defer(() -> just(validateUserDetails(userDetails)))
                .filter(TRUE::equals)
                .flatMap(isValid -> updatePhoneNumber(userDetails));
    }

    private Observable<Boolean> updatePhoneNumber(@NonNull UserDetails userDetails) {
        // The phone value is passed to the use case in its toString form.
        return mUpdateUserPhoneNumber
                .call(userDetails.getPhone().toString())
                .compose(mThreadTransformer.applySchedulers())
                .doOnNext(isSuccess -> {
                    // A false result from the update is shown as an invalid phone and is still
                    // emitted downstream.
                    if (!isSuccess) {
                        mView.showInvalidPhoneError();
                    }
                });
    }

    private boolean validateUserDetails(@NonNull UserDetails userDetails) {
        // Each check runs on its own, so the view hears about every failing field at once rather
        // than only the first.
        if (!isNameValid(userDetails)) {
            mView.showInvalidNameError();
        }

        if (!isEmailValid(userDetails)) {
            mView.showInvalidEmailError();
        }

        if (!isPhoneValid(userDetails)) {
            mView.showInvalidPhoneError();
        }

        // Runs the validators again for the result; && stops at the first failure.
        return isNameValid(userDetails) && isEmailValid(userDetails) && isPhoneValid(userDetails);
    }

    private boolean isPhoneValid(@NonNull UserDetails userDetails) {
        return mPhoneValidator.isValid(userDetails.getPhone());
    }

    private boolean isEmailValid(@NonNull UserDetails userDetails) {
        return mEmailValidator.isValid(userDetails.getEmail());
    }

    private boolean isNameValid(@NonNull UserDetails userDetails) {
        return mNameValidator.isValid(userDetails.getFullName());
    }
}
