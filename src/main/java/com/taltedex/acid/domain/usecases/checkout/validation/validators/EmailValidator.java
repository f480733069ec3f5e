/*
 * Accepts an email only when the injected StringUtils finds it not blank and Android's
 * EMAIL_ADDRESS pattern matches it.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import android.support.annotation.NonNull;
import android.util.Patterns;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.utils.StringUtils;

import javax.inject.Inject;

public final class EmailValidator implements Validator {

    private final StringUtils mStringUtils;

    @Inject
    public EmailValidator(StringUtils stringUtils) {
        this.mStringUtils = stringUtils;
    }

    @Override
    public boolean isValid(@NonNull CharSequence email) {
        // matches() needs the whole input to fit the pattern, so any text around an address,
        // spaces included, fails.
        return !mStringUtils.isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
