/*
 * Contract for listing and deleting saved payment methods. The view emits refresh, retry and
 * delete events, and the presenter answers with loading, empty, error and dialog commands.
 * Presenter bind and unbind bracket its work.
 */
package com.taltedex.acid.presentation.screens.savedpayments

import com.taltedex.redpill.model.restaurant.SavedPaymentMethod
import io.reactivex.Observable

interface SavedPayments {
    interface Presenter {
        fun bind()
        fun unbind()
    }

    interface View {
        val refreshEvents : Observable<Unit>
        val retryEvents   : Observable<Unit>
        /**
         * Each DeleteEvent carries the method and an approved flag, so a declined confirmation can
         * be told apart.
         */
        val deleteEvents  : Observable<DeleteEvent>

        fun removeFromList(savedPaymentMethod: SavedPaymentMethod)
        fun display(savedPaymentMethods: List<SavedPaymentMethod>)

        fun displayLoading()
        fun hideLoading()

        fun displayLoadingFailedMessage()
        fun displayNoContentMessage()
        fun displayNoInternetMessage()

        /**
         * Asks the user to confirm deleting that method.
         */
        fun displayDeleteConfirmationDialog(forMethod: SavedPaymentMethod)
        fun displayProgressDialog()
        fun hideProgressDialog()
        fun displayDeletionFailedDialog()
    }
}
