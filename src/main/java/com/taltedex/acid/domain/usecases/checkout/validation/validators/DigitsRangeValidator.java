/*
 * Single-method contract that checks a text against an int min and max.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import android.support.annotation.NonNull;

public interface DigitsRangeValidator {

    boolean isWithinRange(@NonNull String text, int min, int max);
}
