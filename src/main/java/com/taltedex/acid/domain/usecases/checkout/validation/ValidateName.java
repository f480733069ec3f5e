/*
 * Contract for turning a stream of name text into validity results.
 */
package com.taltedex.acid.domain.usecases.checkout.validation;

import rx.Observable;

public interface ValidateName {
    Observable<Boolean> call(Observable<String> input);
}
