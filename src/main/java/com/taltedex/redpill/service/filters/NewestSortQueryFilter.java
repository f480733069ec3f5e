/*
 * Query filter passing the fixed key sort_by and value newest to the QueryFilter constructor.
 */
package com.taltedex.redpill.service.filters;

import com.taltedex.redpill.service.QueryFilter;

/**
 * Sort by newest filter
 */
public class NewestSortQueryFilter extends QueryFilter {
    private static final String KEY = "sort_by";
    private static final String VALUE = "newest";

    public NewestSortQueryFilter() {
        super(KEY, VALUE);
    }
}
