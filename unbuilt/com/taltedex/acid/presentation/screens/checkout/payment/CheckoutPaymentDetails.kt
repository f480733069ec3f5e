/*
 * Declares the view and presenter contract for the checkout payment step. The view covers payment
 * method lists, voucher cards and their many error messages, the payback block, pre-order display,
 * progress dialogs and navigation. The presenter exposes bind, updateView and unbind, plus one
 * callback for each user action.
 */
package com.taltedex.acid.presentation.screens.checkout.payment

import android.support.annotation.StringRes

import com.taltedex.acid.presentation.screens.checkout.payment.widget.ClickMode
import com.taltedex.acid.presentation.screens.checkout.payment.widget.VoucherMode
import com.taltedex.acid.utils.tracking.LoginContext
import com.taltedex.redpill.model.restaurant.PaymentMethod

import io.reactivex.Observable

interface CheckoutPaymentDetails {

    interface View {

        fun displayVoucherCashLimitReachedError()
        /**
         * Callers that omit the flag get a list without the saved-payments button.
         */
        fun showRestaurantPaymentMethods(paymentMethods: List<PaymentMethod>, selectedMethod: PaymentMethod?, showSavedPaymentsButton: Boolean = false)
        fun showSavedPaymentMethods(savedPayments: List<PaymentMethod>, selectedMethod: PaymentMethod?)
        fun displaySelectedPaymentMethod(paymentMethod: PaymentMethod)

        fun displayTimePicker()
        fun displayRemoveVoucherDialog()
        fun disableProceedButton()
        fun enableProceedButton()
        fun hideProgressDialog()
        fun hidePaymentMethodsDialogs()

        fun goToCheckoutOverview()
        fun updateTitleForNoPreordering()
        fun displayVoucherForReturningUsersError(title: String, description: String)
        fun displayVoucherAlreadyUsedError()
        fun displayVoucherApiError()
        fun displayVoucherInvalidatedError()
        /**
         * Takes the method the user picked. The presenter's onDiscardVoucherClicked receives a
         * method back, while onKeepVoucherClicked takes none.
         */
        fun displayLoseVoucherDialog(paymentMethod: PaymentMethod)
        fun displayVoucherNotForRestaurantMessage()
        fun displayVoucherCampaignNotRunningError()
        fun hideVoucherContainer()
        fun displayVoucherErrorUnderMov()
        fun displayVoucherServerError()
        fun displayEnterVoucherDialog()
        fun dismissEnterVoucherDialog()

        fun displayPreOrderNotAvailable()
        fun displayProgressDialog()
        /**
         * Pairs with the presenter's onDeletePaybackCardClicked and
         * onCancelPaybackCardDeletionClicked callbacks.
         */
        fun displayDeletePaybackDialog(paybackNumber: String)
        fun displayGenericErrorDialog()
        fun displayPreOrderComponent()
        fun hidePreOrderComponent()
        fun preventProceedToNextPage()
        fun allowProceedToNextPage()

        fun uncheckSavePaymentOption()
        fun renderVoucherCard(mode: VoucherMode)
        fun hidePaybackBlock()
        fun showPaybackBlock(inMode: DisplayMode)
        fun showPreorderView(data: CheckoutPaymentDetailsContainer)
        fun goToLogin(withContext: LoginContext, @StringRes message: Int = 0)

        /**
         * Voucher button clicks reach subscribers as a stream of ClickMode values, not as a
         * presenter callback.
         */
        val enterVoucherButtonClicks: Observable<ClickMode>
        fun displayRestaurantClosedBanner()
        fun displaySelectOnlinePaymentMessage()
        fun displayRestaurantAcceptsPreordersBanner()

    }

    interface Presenter {
        /**
         * bind and unbind are paired lifecycle calls, and updateView asks for a fresh render in
         * between.
         */
        fun bind()
        fun updateView()
        fun unbind()

        fun onGoForwardButtonClicked()
        fun onDiscardVoucherClicked(selectedMethod: PaymentMethod)
        fun onPaymentSelected(paymentMethod: PaymentMethod)
        fun onConfirmRemoveVoucher()
        fun onAddPaybackCardClicked(cardNumber: String)
        fun onDeletePaybackCardClicked()
        fun onCancelPaybackCardDeletionClicked()
        fun onKeepVoucherClicked()
        fun onSavePaymentChecked(isChecked: Boolean)

        fun onChangePaymentClicked()

        /**
         * These two callbacks match the view's showSavedPaymentMethods and
         * showRestaurantPaymentMethods, which switch between the two lists.
         */
        fun onShowSavedPaymentsClicked()
        fun onShowRestaurantPaymentsClicked()
    }
}
