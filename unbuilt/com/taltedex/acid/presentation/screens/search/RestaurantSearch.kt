/*
 * Declares the contract between the restaurant search View and its Presenter. The Presenter is
 * bound with a navigation History and handles text searches, recommendation requests and clear
 * clicks. The View exposes calls to switch between the recommendation view and the result list, to
 * show or hide the clear button and keyboard, and to open a restaurant's menu with the selected
 * listing.
 */
package com.taltedex.acid.presentation.screens.search

import android.support.v7.widget.RecyclerView

import com.taltedex.acid.presentation.models.listing.ListingContent
import com.taltedex.redpill.model.restaurant.Restaurant

import flow.History

interface RestaurantSearch {

    interface View {
        fun addKeyBoardNextActionListener()
        fun subscribeSearchRestaurantAction()

        fun showCrossButtonOnSearchField()
        fun hideCrossButtonOnSearchField()

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        fun hideRestaurantRecommendView()

        fun showNoSuchFeatureDialog()

        fun showRecommendView()
        fun showSearchResultListView()
        fun hideSearchResultListView()

        fun clearSearchTextFromSearchField()

        fun openKeyboard()
        fun dismissKeyboard()

        fun goToMenuScreen(restaurant: Restaurant, selectedListing: ListingContent)
    }

    interface Presenter {

        fun onFinishInflate()
        fun bind(history: History)
        fun unbind()
        fun goToRestaurantRecommendation()
        fun searchRestaurantByText(text: String)

        fun onClearSearchTextClicked()

    }
}
