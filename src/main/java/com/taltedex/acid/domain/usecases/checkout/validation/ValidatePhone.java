/*
 * Contract for turning a stream of phone text into validity results.
 */
package com.taltedex.acid.domain.usecases.checkout.validation;

import rx.Observable;

public interface ValidatePhone {
    Observable<Boolean> call(Observable<String> input);
}
