/*
 * Accepts a name only when StringUtils finds it non-blank and the whole input matches a pattern
 * that needs a space with at least one character on each side.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import android.support.annotation.NonNull;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public final class NameValidator implements Validator {

    /**
     * Example: "Ann Lee" passes and "Ann" fails; extra spaces still pass, because . also matches a
     * space.
     */
    private static final String NAME_PATTERN = ".+ .+";

    private final StringUtils mStringUtils;

    @Inject
    public NameValidator(StringUtils stringUtils) {
        this.mStringUtils = stringUtils;
    }

    @Override
    public boolean isValid(@NonNull CharSequence name) {
        if (mStringUtils.isBlank(name)){
            return false;
        }

        final Pattern pattern = Pattern.compile(NAME_PATTERN);
        final Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }
}
