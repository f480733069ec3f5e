/*
 * Combines the name, email and phone validators into one stream that reports whether all three
 * fields are valid at once. Each field's text stream is mapped to booleans by its own validator,
 * and the three result streams are merged so every new keystroke re-evaluates the whole form.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.ObserveUserInput;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidateEmail;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidateName;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidatePhone;

import javax.inject.Inject;

import rx.Observable;

public final class ObserveUserInputImpl implements ObserveUserInput {

    private final ValidatePhone mValidatePhone;
    private final ValidateEmail mValidateEmail;
    private final ValidateName mValidateName;

    @Inject
    public ObserveUserInputImpl(ValidatePhone validatePhone,
                                ValidateEmail validateEmail,
                                ValidateName validateName) {
        mValidatePhone = validatePhone;
        mValidateEmail = validateEmail;
        mValidateName = validateName;
    }

    @Override
    public Observable<Boolean> call(Observable<String> nameInput,
                                    Observable<String> emailInput,
                                    Observable<String> phoneInput) {

        // combineLatest emits nothing until each of the three streams has emitted once; then any
        // new value re-ANDs the latest three, e.g. name true, email false, phone true gives false,
        // and a later email true gives true.
        return Observable.combineLatest(mValidateName.call(nameInput),
                                        mValidateEmail.call(emailInput),
                                        mValidatePhone.call(phoneInput),
                                        (nameValid, emailValid, phoneValid) -> nameValid && emailValid && phoneValid);
    }
}
