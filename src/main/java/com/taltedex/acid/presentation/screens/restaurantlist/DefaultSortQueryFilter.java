/*
 * A fixed query filter that always passes the key sort_by with the value recommended to
 * QueryFilter's constructor.
 */
package com.taltedex.acid.presentation.screens.restaurantlist;

import com.taltedex.redpill.service.QueryFilter;

public class DefaultSortQueryFilter extends QueryFilter {
    private static final String KEY = "sort_by";
    private static final String VALUE = "recommended";

    public DefaultSortQueryFilter() {
        super(KEY, VALUE);
    }
}
