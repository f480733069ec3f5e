/*
 * Maps each phone string to a boolean using the Validator qualified as Phone.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.ValidatePhone;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Phone;

import javax.inject.Inject;

import rx.Observable;

public final class ValidatePhoneImpl implements ValidatePhone {

    private final Validator mValidator;

    @Inject
    public ValidatePhoneImpl(@Phone Validator phoneValidator) {
        mValidator = phoneValidator;
    }

    @Override
    public Observable<Boolean> call(Observable<String> input) {
        // Each input string yields one boolean in the same order; if isValid throws, the stream
        // ends with an error.
        return input.flatMap(it -> Observable.just(mValidator.isValid(it)));
    }
}
