package com.taltedex.acid.presentation.screens.dishdetails

import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.restaurant.Choice
import com.taltedex.redpill.model.restaurant.Extra
import com.taltedex.redpill.model.restaurant.RestaurantItem
import io.reactivex.Observable

/**
 * The dish details screen: a menu item with its sizes, extras, quantity and comment, added to the
 * cart from here.
 */
interface DishDetails {

    interface View {
        fun setItemName(name: CharSequence)
        fun setItemImage(imageUrl: String?)
        fun setItemPrice(price: Double)
        fun setItemDescription(description: CharSequence)
        fun hideItemDescription()
        fun setItemQuantity(quantity: Int)
        fun setItemComment(comments: String)
        fun setTotalPrice(price: Double)
        fun setFoodTags(tags: List<String>)
        fun setLmivHint(lmivHint: String)
        fun hideLmivHint()
        fun displayExcludedFromMinimumOrder()
        fun hideExcludedFromMinimumOrder()
        fun showMcDonaldsAllergens()
        fun displayDetailedProductInformationButton()
        fun displaySizes(item: RestaurantItem, preselectedItemId: String?)
        fun displayMandatorySelections(selections: List<Extra>)
        fun displayOptionalSelections(selections: List<Extra>)
        fun select(selectedOrderExtras: List<com.taltedex.redpill.model.order.Extra>)
        fun selectedOptions(): List<com.taltedex.redpill.model.order.Extra>
        fun areSelectionsFulfilled(): Boolean
        fun expandMandatorySelection(at: Int)
        fun expandOptionalSelection(at: Int)
        fun scrollToExtras()
        fun commentChanges(): Observable<CharSequence>
        fun enableButtonClick()
        fun enableDecreaseQuantityButton()
        fun disableDecreaseQuantityButton()
        fun enableAddToCartButton()
        fun disableAddToCartButton()
        fun originalItemState(): OrderItem?
        fun goToDetailedProductInformation(restaurantId: String, restaurantItemId: String)
        fun showMandatoryExtrasNotSelectedWarning()
        fun showOverwritingCartWarning()
        fun showItemDeletedError()
        fun showLoadingError()
        fun showGeneralError()
        fun showGenericErrorMessage()
        fun dismissKeyboard()
        fun closeScreen()
    }

    interface Presenter {
        /**
         * Loads the item of the restaurant and shows it: as in orderItem when one is given (an
         * item of the cart or a restored one), else with its first size and no extras.
         */
        fun bind(restaurantId: String, restaurantItemId: String, orderItem: OrderItem?)
        fun unbind()

        /**
         * The item as the user has set it up so far, or null before it is loaded.
         */
        fun currentItemState(): OrderItem?
        fun onDishSizeSelected(restaurantItem: RestaurantItem)
        fun onChoice(choice: Choice)
        fun onIncreaseQuantity()
        fun onDecreaseQuantity()
        fun onDetailedProductInformationClicked()
        fun onAddItemToCartClicked()
        fun onClearCartForNewOrderClicked()
        fun onCancelClearCartClicked()
    }
}
