/*
 * Maps each name string to a boolean using the Validator qualified as Name.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.ValidateName;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Name;

import javax.inject.Inject;

import rx.Observable;

public final class ValidateNameImpl implements ValidateName {

    private final Validator mValidator;

    @Inject
    public ValidateNameImpl(@Name Validator nameValidator) {
        mValidator = nameValidator;
    }

    @Override
    public Observable<Boolean> call(Observable<String> input) {
        // One boolean per emitted string, kept in order; an exception thrown by isValid terminates
        // the stream with an error.
        return input.flatMap(it -> Observable.just(mValidator.isValid(it)));
    }
}
