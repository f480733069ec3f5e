/*
 * Checks whether the number of digit characters in a string falls inside an inclusive range, by
 * streaming the characters through a synchronous observable chain.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import android.support.annotation.NonNull;

import com.taltedex.acid.domain.usecases.checkout.validation.validators.DigitsRangeValidator;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class DigitsRangeValidatorImpl implements DigitsRangeValidator {

    @Inject
    public DigitsRangeValidatorImpl() {
    }

    @Override
    public boolean isWithinRange(@NonNull final String input, int min, int max) {

        // A one-element array lets the lambda set the result; the chain runs synchronously, so it
        // is set before return.
        final boolean[] isValid = {false};

        // counts the digits in the input and checks the count against the inclusive range
        Observable.from(stringToList(input))
                .filter(Character::isDigit)
                .count()
                .filter(integer -> integer >= min && integer <= max)
                .subscribe(integer -> isValid[0] = true);

        return isValid[0];
    }

    /**
     * Boxes each char so Observable.from can emit the characters one at a time.
     */
    private ArrayList<Character> stringToList(String string) {
        ArrayList<Character> temp = new ArrayList<>(string.length());
        for (char c : string.toCharArray()) {
            temp.add(c);
        }
        return temp;
    }
}
