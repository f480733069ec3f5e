/*
 * Maps each email string to a boolean using the Validator qualified as Email.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.ValidateEmail;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Email;

import javax.inject.Inject;

import rx.Observable;

public final class ValidateEmailImpl implements ValidateEmail {

    private final Validator mValidator;

    @Inject
    public ValidateEmailImpl(@Email Validator validator) {
        mValidator = validator;
    }

    @Override
    public Observable<Boolean> call(Observable<String> input) {
        // Each emitted string yields exactly one boolean, in input order; an exception from
        // isValid ends the stream with an error.
        return input.flatMap(it -> Observable.just(mValidator.isValid(it)));
    }
}
