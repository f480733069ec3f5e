/*
 * Checks one piece of text input and answers whether it passes.
 */
package com.taltedex.acid.domain.usecases.checkout.validation;

import android.support.annotation.NonNull;

public interface Validator {
    boolean isValid(@NonNull CharSequence input);
}
