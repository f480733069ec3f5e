/*
 * Contract for turning a stream of email text into validity results.
 */
package com.taltedex.acid.domain.usecases.checkout.validation;

import rx.Observable;

public interface ValidateEmail {

    Observable<Boolean> call(Observable<String> input);
}
