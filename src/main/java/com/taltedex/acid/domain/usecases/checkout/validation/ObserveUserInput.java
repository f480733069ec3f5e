package com.taltedex.acid.domain.usecases.checkout.validation;

import rx.Observable;

/**
 * Each argument emits the current text of one checkout field.
 */
public interface ObserveUserInput {
    /**
     * Observe to the user input events and
     * returns true if all input are valid
     */
    Observable<Boolean> call(Observable<String> nameInput,
                             Observable<String> emailInput,
                             Observable<String> phoneInput);
}
