/*
 * Drives the dish details screen. bind loads the restaurant, finds the item and its chosen size,
 * and fills the view on the main thread. Size, extras, quantity and comment changes then edit one
 * OrderItem, and prices and buttons are redrawn after each change. Adding to the cart reads the
 * current mini cart and asks before replacing another restaurant's cart. It then writes the order
 * back and closes the screen. Every subscription goes into the shared disposables, which unbind
 * clears.
 */
package com.taltedex.acid.presentation.screens.dishdetails

import com.taltedex.acid.domain.models.Cart
import com.taltedex.acid.domain.usecases.minicart.MiniCartFacade
import com.taltedex.acid.domain.usecases.restaurants.GetRestaurantById
import com.taltedex.acid.utils.reactivex.Disposables
import com.taltedex.acid.utils.rx.v2
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.restaurant.Choice
import com.taltedex.redpill.model.restaurant.Extra
import com.taltedex.redpill.model.restaurant.Restaurant
import com.taltedex.redpill.model.restaurant.RestaurantItem
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class DishDetailsPresenter @Inject constructor(
        private val view: DishDetails.View,
        private val getRestaurantById: GetRestaurantById,
        private val miniCartFacade: MiniCartFacade,
        private val disposables: Disposables
) : DishDetails.Presenter {

    /**
     * Set only by show once the item is found. Callers that read restaurant or dish without
     * checking item, such as onDetailedProductInformationClicked, must run after that, or the
     * lateinit access throws.
     */
    private lateinit var restaurant: Restaurant
    private lateinit var dish: RestaurantItem
    /**
     * dish.extras split by max: groups with max 1 feed the mandatory list and all others the
     * optional one. expandFirstOpenGroup indexes both lists in the same order the view received
     * them.
     */
    private var singleChoiceExtras = emptyList<Extra>()
    private var multipleChoiceExtras = emptyList<Extra>()
    /**
     * The item being built. It stays null until show runs, and the size, extras, quantity and
     * price handlers do nothing while it is null.
     */
    private var item: OrderItem? = null

    override fun bind(restaurantId: String, restaurantItemId: String, orderItem: OrderItem?) {
        // Results are observed on the main thread because show and the error path touch the views.
        disposables += RxJavaInterop.toV2Single(getRestaurantById.call(restaurantId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { restaurant -> show(restaurant, restaurantItemId, orderItem) },
                        { e ->
                            Timber.w(e, "Could not load restaurant %s", restaurantId)
                            view.showLoadingError()
                        }
                )
    }

    private fun show(restaurant: Restaurant, restaurantItemId: String, orderItem: OrderItem?) {
        // Searches every menu section; the first item with a matching id wins.
        val dish = restaurant.menu.sections.flatMap { it.items }.find { it.id == restaurantItemId }
        // The item of the cart or restored state must still be the dish or one of its sizes.
        val chosen = dish?.let { if (orderItem == null) it.sizes.firstOrNull() ?: it else (it.sizes + it).find { size -> size.id == orderItem.id } }
        // For example, dish sizes S and M with no orderItem start at S, and a dish without sizes
        // stands for itself. An orderItem whose id matches neither the dish nor a size ends here
        // with the deleted error.
        if (dish == null || chosen == null) {
            view.showItemDeletedError()
            return
        }
        this.restaurant = restaurant
        this.dish = dish
        // A passed-in item is edited in place, so choose overwrites its id, name and price.
        val item = orderItem ?: OrderItem()
        this.item = item
        // choose must come after item and dish are set, because it writes into item and reads
        // dish.name.
        choose(chosen)

        view.setItemName(dish.name)
        view.setItemImage(dish.imageUrl)
        dish.description?.takeIf { it.isNotBlank() }?.let { view.setItemDescription(it) } ?: view.hideItemDescription()
        if (dish.sizes.isNotEmpty()) {
            view.displaySizes(dish, chosen.id)
        }
        singleChoiceExtras = dish.extras.filter { it.max == 1 }
        multipleChoiceExtras = dish.extras.filter { it.max != 1 }
        view.displayMandatorySelections(singleChoiceExtras)
        view.displayOptionalSelections(multipleChoiceExtras)
        view.select(item.extras)
        // Extras no longer on the menu are dropped, the others take the menu's prices.
        item.extras = view.selectedOptions()
        view.setFoodTags(dish.foodTags)
        dish.lmivHint?.takeIf { it.isNotBlank() }?.let { view.setLmivHint(it) } ?: view.hideLmivHint()
        if (dish.isExcludedFromMinimumOrder) view.displayExcludedFromMinimumOrder() else view.hideExcludedFromMinimumOrder()
        // A McDonald's restaurant gets the allergen view and never the product information button,
        // even when the dish has product information.
        when {
            restaurant.isMcDonalds -> view.showMcDonaldsAllergens()
            dish.productInformation != null -> view.displayDetailedProductInformationButton()
        }
        view.setItemComment(item.comment)
        // Quantity and prices are shown after the extras are re-read, so the first total already
        // uses menu prices.
        showQuantity()
        view.enableButtonClick()
        showPrices()

        // Each comment edit goes straight into item.comment; prices are not redrawn for it.
        disposables += view.commentChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item.comment = it.toString() }, { e -> Timber.w(e, "Error when listening to the comment") })
    }

    /**
     * Makes the dish, or one of its sizes, the item being ordered.
     */
    private fun choose(chosen: RestaurantItem) {
        item?.apply {
            id = chosen.id
            // Example: dish Pizza with size Large is named Pizza (Large), while choosing the dish
            // itself keeps Pizza. The identity check works because chosen comes from this same
            // dish object.
            name = if (chosen === dish) dish.name else "${dish.name} (${chosen.name})"
            price = chosen.price
        }
    }

    /**
     * The price of the chosen item, and the total of it with its extras times the quantity. Adding
     * to the cart looks enabled once every extras group has enough choices.
     */
    private fun showPrices() {
        val item = item ?: return
        view.setItemPrice(item.price)
        // Example: price 8.50, extras 1.00 and 0.50, quantity 2 gives (8.50 + 1.50) × 2 = 20.00.
        view.setTotalPrice((item.price + item.extras.sumOf { it.price }) * item.quantity)
        if (view.areSelectionsFulfilled()) view.enableAddToCartButton() else view.disableAddToCartButton()
    }

    private fun showQuantity() {
        val quantity = item?.quantity ?: return
        view.setItemQuantity(quantity)
        // The decrease button is off at 1, which matches the floor in onDecreaseQuantity.
        if (quantity > 1) view.enableDecreaseQuantityButton() else view.disableDecreaseQuantityButton()
    }

    override fun unbind() {
        disposables.clear()
    }

    /**
     * Returns the live item rather than a copy, so later edits show through.
     */
    override fun currentItemState(): OrderItem? = item

    override fun onDishSizeSelected(restaurantItem: RestaurantItem) {
        choose(restaurantItem)
        showPrices()
    }

    override fun onChoice(choice: Choice) {
        item?.extras = view.selectedOptions()
        showPrices()
    }

    override fun onIncreaseQuantity() {
        item?.apply { quantity++ }
        showQuantity()
        showPrices()
    }

    override fun onDecreaseQuantity() {
        // Quantity never drops below 1; at 1 this call only redraws.
        item?.takeIf { it.quantity > 1 }?.apply { quantity-- }
        showQuantity()
        showPrices()
    }

    override fun onDetailedProductInformationClicked() {
        view.dismissKeyboard()
        view.goToDetailedProductInformation(restaurant.id, dish.id)
    }

    /**
     * Adds the item to the cart and closes the screen. Missing extras are asked for first, and a
     * cart with items of another restaurant is only replaced when the user agrees.
     */
    override fun onAddItemToCartClicked() {
        if (item == null) return
        if (!view.areSelectionsFulfilled()) {
            view.showMandatoryExtrasNotSelectedWarning()
            view.scrollToExtras()
            expandFirstOpenGroup()
            return
        }
        // retrieve() emits null for no cart, which RxJava 2 does not carry: it comes as a list.
        disposables += RxJavaInterop.toV2Observable(miniCartFacade.retrieve().toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { carts ->
                            val order = carts.firstOrNull()?.order
                            // Another restaurant's cart is protected only when it holds items. A
                            // missing or empty cart, or one of this restaurant, is added to
                            // directly.
                            if (order != null && order.restaurantId != restaurant.id && !order.items.isNullOrEmpty()) {
                                view.showOverwritingCartWarning()
                            } else {
                                addToCart(order ?: Order())
                            }
                        },
                        { e ->
                            Timber.w(e, "Could not read the cart")
                            view.showGenericErrorMessage()
                        }
                )
    }

    private fun expandFirstOpenGroup() {
        val chosen = view.selectedOptions().map { it.id }
        // A group is open while it has fewer chosen choices than its min, for example min 1 with
        // none chosen.
        val isOpen = { group: Extra -> group.choices.count { it.id in chosen } < group.min }
        val single = singleChoiceExtras.indexOfFirst(isOpen)
        val multiple = multipleChoiceExtras.indexOfFirst(isOpen)
        // Single-choice groups are checked first, and only one group is expanded.
        when {
            single >= 0 -> view.expandMandatorySelection(single)
            multiple >= 0 -> view.expandOptionalSelection(multiple)
        }
    }

    /**
     * Saves the order with the item: in place of the original item when the screen edits one of
     * the cart, else added to the order's items.
     */
    private fun addToCart(order: Order, before: Completable = Completable.complete()) {
        val item = item ?: return
        val items = order.items.orEmpty()
        // The original is located with indexOf, so it must equal its entry in the order. Example:
        // items [A, B] with original B become [A, item]; with no match they become [A, B, item].
        val edited = view.originalItemState()?.let { items.indexOf(it) } ?: -1
        order.items = if (edited >= 0) items.toMutableList().apply { set(edited, item) } else items + item
        // The fresh Order of the clear-cart path gets this restaurant's id here as well.
        order.restaurantId = restaurant.id
        // before completes first: when clearing, the old mini cart is deleted before the new one
        // is saved. A failure in either step shows the general error and keeps the screen open.
        disposables += before.andThen(miniCartFacade.update(Cart(order, restaurant)).toCompletable().v2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.closeScreen() },
                        { e ->
                            Timber.w(e, "Could not add the item to the cart")
                            view.showGeneralError()
                        }
                )
    }

    override fun onClearCartForNewOrderClicked() {
        addToCart(Order(), miniCartFacade.deleteMiniCart().toCompletable().v2)
    }

    override fun onCancelClearCartClicked() {
        // The other restaurant's cart stays, and so does this screen.
    }
}
