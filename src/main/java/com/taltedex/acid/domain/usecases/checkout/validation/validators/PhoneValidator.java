/*
 * Accepts a phone number when it is non-blank, fully matches a pattern of an optional plus and
 * whitespace followed by spaces, digits, hyphens, parentheses and slashes, and
 * DigitsRangeValidator approves it with the bounds 6 and 17.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import android.support.annotation.NonNull;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public final class PhoneValidator implements Validator{

    private static final int MIN_DIGITS_AMOUNT = 6;

    private static final int MAX_DIGITS_AMOUNT = 17;

    /**
     * Example: "+49 (30) 123-456" matches; a letter anywhere makes it fail, because matches()
     * needs the whole input to fit.
     */
    private static final String PHONE_PATTERN =   "[\\+]?"     // optional plus sign
                                                + "\\s*"       // optional whitespace
                                                + "[ 0-9-()/]+";

    private final StringUtils mStringUtils;
    private final DigitsRangeValidator mDigitsRangeValidator;

    @Inject
    public PhoneValidator(StringUtils stringUtils, DigitsRangeValidator digitsRangeValidator) {
        this.mStringUtils = stringUtils;
        this.mDigitsRangeValidator = digitsRangeValidator;
    }

    @Override
    public boolean isValid(@NonNull CharSequence phoneNumber) {
        if (mStringUtils.isBlank(phoneNumber)){
            return false;
        }

        final Pattern pattern = Pattern.compile(PHONE_PATTERN);
        final Matcher matcher = pattern.matcher(phoneNumber);

        // The && short-circuits, so the range check runs only for input that already fits the
        // pattern.
        if (!(matcher.matches()
                && mDigitsRangeValidator.isWithinRange(phoneNumber.toString(), MIN_DIGITS_AMOUNT, MAX_DIGITS_AMOUNT))){
            return false;
        }

        return true;
    }
}
