/*
 * Contract for checking entered user details asynchronously as a Boolean stream.
 */
package com.taltedex.acid.presentation.screens.checkout.user;

import android.support.annotation.NonNull;

import rx.Observable;

public interface UserDetailsValidator {
    Observable<Boolean> validate(@NonNull UserDetails userDetails);
}
