/*
 * Binds the adapter's four optional view fields to views found by id in a given source, and reset
 * sets all four back to null.
 */
package com.taltedex.acid.presentation.screens.restaurantlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lieferheld.android.R;

public class ListingSpinnerItemAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingSpinnerItemAdapter target, Object source) {
    View view;
    // findOptionalView is used for every field, so an id that is absent from the source leaves
    // that field null instead of raising an error.
    view = finder.findOptionalView(source, R.id.item_category_name);
    target.mCategoryNameInList = (TextView) view;
    view = finder.findOptionalView(source, R.id.item_category_count);
    target.mCategoryNumberInList = (TextView) view;
    view = finder.findOptionalView(source, R.id.category_name);
    target.mCategoryName = (TextView) view;
    // Unlike the other three ids, this id comes from the com.taltedex.acid R class.
    view = finder.findOptionalView(source, com.taltedex.acid.R.id.category_spinner_header);
    target.mCategorySpinnerHeader = (LinearLayout) view;
  }

  public static void reset(ListingSpinnerItemAdapter target) {
    target.mCategoryNameInList = null;
    target.mCategoryNumberInList = null;
    target.mCategoryName = null;
    target.mCategorySpinnerHeader = null;
  }
}
