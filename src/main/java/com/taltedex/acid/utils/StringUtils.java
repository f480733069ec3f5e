package com.taltedex.acid.utils;

import javax.inject.Inject;

public class StringUtils {

    @Inject
    public StringUtils() {
    }

    /**
     * True for null, empty and whitespace-only text.
     */
    public boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
