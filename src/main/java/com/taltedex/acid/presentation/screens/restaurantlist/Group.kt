/*
 * Names four restaurant list groups: recommended, open, preorder and closed.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

internal enum class Group {
    Recommended,
    Open,
    Preorder,
    Closed;
}
