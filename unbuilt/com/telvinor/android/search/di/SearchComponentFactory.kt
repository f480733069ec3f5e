/*
 * Lazily builds a single SearchComponent on first request and reuses it, letting SearchFragment
 * inject itself through the inject extension.
 */
package com.telvinor.android.search.di

import com.telvinor.android.search.fragment.SearchFragment

private var component: SearchComponent? = null

fun searchComponent(): SearchComponent {
    if (component == null) {
        component = DaggerSearchComponent
            .factory()
            .create()
    }
    return component!!
}

fun SearchFragment.inject() {
    searchComponent().inject(this)
}
