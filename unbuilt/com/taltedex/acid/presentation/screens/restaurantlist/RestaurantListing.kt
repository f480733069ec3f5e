/*
 * Declares the contract for the restaurant list screen: a passive View, a Presenter that receives
 * lifecycle, spinner, sorting, refresh and back events, and a Dialog for sorting and filtering.
 * The Presenter gets the chosen category, filters and sorting through onBindData. The View exposes
 * calls for the list adapter, the loading indicator, the category spinner, the header and scroll
 * state, and navigation. The Dialog reports the user's choice as a ListCriteria stream.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.support.v7.widget.RecyclerView

import com.taltedex.acid.presentation.models.listing.ListingContent
import com.taltedex.redpill.model.restaurant.Restaurant
import com.taltedex.redpill.service.QueryFilter

import io.reactivex.Observable

interface RestaurantListing {

    interface View {

        fun initListView(listingAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        fun showLoadingIndicator()
        fun hideLoadingIndicator()
        fun updateSpinnerPositionTag(position: Int)
        fun updateSortingFilteringHeader(sortName: String, filterCount: String)
        fun initCategoryDropDownSpinner(adapter: ListingSpinnerItemAdapter, startPosition: Int)
        fun goBack()

        // view states
        fun resetScrollState()
        fun restoreScrollState()

        fun goToRestaurantMenuScreen(restaurant: Restaurant, listingContent: ListingContent)
        fun goToCategoryDashboard()
        fun inflateMiniCart()

    }

    interface Presenter {
        fun onFinishInflate()
        fun bind()
        fun unbind()
        fun onBindData(selectedCategory: ListingContent, filters: List<QueryFilter>, sorting: QueryFilter)

        // spinner
        fun onSpinnerItemSelected(position: Int)

        fun onShowSortingFilteringDialog()
        fun onGoBack()

        fun onRefresh()

        fun onSaveInstanceState(viewState: RestaurantListSavedScreenState)
        fun onRestoreInstanceState(viewState: RestaurantListSavedScreenState)
    }

    /**
     * Keeps the single sorting filter apart from the list of other query filters, the same split
     * that Dialog.show takes as two parameters.
     */
    data class ListCriteria(val sortingFilter: QueryFilter, val queryFilters: List<QueryFilter>)

    interface Dialog {

        val onUpdateListEvents: Observable<ListCriteria>

        fun isInitialized(): Boolean
        /**
         * init takes the selected category as a QueryFilter plus the available FilterModel
         * entries, while show takes the currently applied sorting and filters.
         */
        fun init(selectedCategory: QueryFilter, restaurantsFilters: List<FilterModel>)
        fun show(sortingFilter: QueryFilter, selectedFilters: List<QueryFilter>)
    }

}
