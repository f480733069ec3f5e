/*
 * Holds the three checkout form values exactly as given, with no checks; the constructor stores
 * the CharSequence references and each getter returns the same object it received.
 */
package com.taltedex.acid.presentation.screens.checkout.user;

/**
 * What the user typed into the checkout form.
 */
public class UserDetails {
    private final CharSequence fullName;
    private final CharSequence email;
    private final CharSequence phone;

    public UserDetails(CharSequence fullName, CharSequence email, CharSequence phone) {
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
    }

    public CharSequence getFullName() {
        return fullName;
    }

    public CharSequence getEmail() {
        return email;
    }

    public CharSequence getPhone() {
        return phone;
    }
}
