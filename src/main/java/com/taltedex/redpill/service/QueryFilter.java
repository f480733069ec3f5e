/*
 * Holds one key and one value, fixed in the constructor and never changed; neither is checked for
 * null.
 */
package com.taltedex.redpill.service;

/**
 * One key=value parameter of a backend query.
 */
public class QueryFilter {
    private final String key;
    private final String value;

    public QueryFilter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
