/*
 * Shows one restaurant dish as a view that a presenter drives. On inflate it injects its
 * dependencies and reads the restaurant id, item id and an optional existing order item from the
 * screen bundle; on attach it hands them to the presenter. The presenter then calls back through
 * the DishDetails.View methods to fill in the name, image, prices, sizes and extras and to switch
 * buttons and hints on or off. Clicks, size picks, extra choices and debounced comment edits flow
 * back to it. Subscriptions collect in the shared disposables and are cleared on detach, after the
 * presenter is unbound; ViewState carries the ids and both item states across a saved-state round
 * trip.
 */
package com.taltedex.acid.presentation.screens.dishdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.taltedex.acid.AcidApplication
import com.taltedex.acid.R
import com.taltedex.acid.presentation.helpers.DrawableTinter
import com.taltedex.acid.presentation.helpers.PriceFormatter
import com.taltedex.acid.presentation.helpers.images.ImageLoader
import com.taltedex.acid.presentation.helpers.screens.ScreenBundle
import com.taltedex.acid.presentation.path.animation.SlideInFromBottomAnimation
import com.taltedex.acid.presentation.path.animation.SlideOutToBottomAnimation
import com.taltedex.acid.presentation.screens.dishdetails.extras.DishExtrasViewImpl
import com.taltedex.acid.presentation.screens.dishdetails.sizes.DishSizesView
import com.taltedex.acid.presentation.screens.lmiv.PackagedGoodsScreen
import com.taltedex.acid.presentation.screens.restaurantmenu.FoodTagView
import com.taltedex.acid.presentation.views.viewgroups.CustomAnimatable
import com.taltedex.acid.utils.KeyboardUtil
import com.taltedex.acid.utils.reactivex.Disposables
import com.taltedex.redpill.model.order.OrderItem
import com.taltedex.redpill.model.restaurant.Choice
import com.taltedex.redpill.model.restaurant.Extra
import com.taltedex.redpill.model.restaurant.RestaurantItem
import com.jakewharton.rxbinding2.widget.RxTextView

import flow.Flow

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as the DishDetails.View for the presenter and as a CustomAnimatable whose screen slides
 * in from and out to the bottom.
 */
class DishDetailsViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr), DishDetails.View, CustomAnimatable {

    /**
     * Status bar height in pixels, read once from the platform dimension resource. It falls back
     * to 0 when getIdentifier finds no such resource and returns 0. scrollToExtras subtracts it
     * from the scroll target.
     */
    private val statusBarHeight: Int by lazy {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Injected in onFinishInflate; every click listener and lifecycle callback below dereferences
     * it, so none of them may run before injection.
     */
    @Inject
    lateinit var presenter: DishDetails.Presenter

    @Inject
    lateinit var keyboardUtil: KeyboardUtil

    @Inject
    lateinit var disposables: Disposables

    @Inject
    lateinit var drawableTinter: DrawableTinter

    @Inject
    lateinit var screenBundle: ScreenBundle

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var priceFormatter: PriceFormatter

    /**
     * Set only by extractExtras or onRestoreInstanceState. If neither has assigned them,
     * onAttachedToWindow and onSaveInstanceState throw UninitializedPropertyAccessException when
     * they read them.
     */
    private lateinit var restaurantId: String
    private lateinit var restaurantItemId: String

    /**
     * originalItemState is the order item the screen was opened with, or null for a new dish.
     * restoredItemState is the presenter's working item brought back by onRestoreInstanceState and
     * is set nowhere else.
     */
    private var originalItemState: OrderItem? = null
    private var restoredItemState: OrderItem? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview the graph injection and the bundle lookup are skipped.
        if (!this.isInEditMode) {
            AcidApplication.getScopedGraph(DishDetailsModule(this)).inject(this)
            extractExtras()
        }
    }

    private fun extractExtras() {
        // Extras are keyed by the screen class's simple name. When none are stored, the ids stay
        // unset and originalItemState stays null.
        val extras = screenBundle.getExtras(DishDetailsScreen::class.java.simpleName) as DishDetailsScreen.ExtraWrapper?

        if (extras != null) {
            restaurantId = extras.restaurantId
            restaurantItemId = extras.restaurantItemId
            originalItemState = extras.orderItem
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This must run before disableButtons, because setOnClickListener marks a view clickable;
        // the later disable() is what leaves the quantity buttons unclickable.
        setUpListeners()
        if (this.isInEditMode) {
            return
        }
        setupToolbar()
        // Both quantity buttons start disabled. The presenter later re-enables them through
        // enableButtonClick and enableDecreaseQuantityButton.
        disableButtons()

        // A restored working item wins over a copy of the original, and the presenter receives
        // null when the screen was opened without an order item.
        presenter.bind(
                restaurantId = restaurantId,
                restaurantItemId = restaurantItemId,
                orderItem = restoredItemState ?: originalItemState?.copy()
        )
    }

    private fun setUpListeners() {
        findViewById<TextView>(R.id.dish_details_allergens_button).setOnClickListener { presenter.onDetailedProductInformationClicked() }
        findViewById<ImageView>(R.id.dish_details_decrease_quantity).setOnClickListener { presenter.onDecreaseQuantity() }
        // Only the increase listener checks isEnabled itself. The decrease button relies on
        // disable() clearing isClickable so that no click reaches it.
        findViewById<ImageView>(R.id.dish_details_increase_quantity).setOnClickListener { itemView -> if (itemView.isEnabled) presenter.onIncreaseQuantity() }
        findViewById<FrameLayout>(R.id.dish_details_add_to_cart_button).setOnClickListener { presenter.onAddItemToCartClicked() }
    }

    private fun setupToolbar(): Toolbar {
        return findViewById<Toolbar>(R.id.dish_details_toolbar).apply {
            navigationIcon = drawableTinter.getTintedNavIcon(R.drawable.ic_close)
            setNavigationOnClickListener { closeScreen() }
        }
    }

    private fun disableButtons() {
        findViewById<ImageView>(R.id.dish_details_increase_quantity).disable()
        disableDecreaseQuantityButton()
    }

    /**
     * isEnabled changes the drawn state, while isClickable stops click delivery, so each helper
     * sets both flags together.
     */
    private fun View.disable() {
        isEnabled = false
        isClickable = false
    }

    private fun View.enable() {
        isEnabled = true
        isClickable = true
    }

    override fun disableDecreaseQuantityButton() {
        findViewById<ImageView>(R.id.dish_details_decrease_quantity).disable()
    }

    /**
     * Unbinds the presenter and then clears every subscription added through disposables,
     * including those from displaySizes and display.
     */
    override fun onDetachedFromWindow() {
        presenter.unbind()
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * currentItemState is asked from the presenter, so saving needs the presenter injected and
     * both lateinit ids set.
     */
    override fun onSaveInstanceState(): Parcelable {
        return ViewState(
                superState = super.onSaveInstanceState(),
                restaurantId = restaurantId,
                restaurantItemId = restaurantItemId,
                originalItemState = originalItemState,
                currentItemState = presenter.currentItemState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a ViewState carries these fields; any other Parcelable goes straight to the
        // superclass. restoredItemState is consumed by the next onAttachedToWindow.
        if (state is ViewState) {
            super.onRestoreInstanceState(state.superState)
            restaurantId = state.restaurantId
            restaurantItemId = state.restaurantItemId
            originalItemState = state.originalItemState
            restoredItemState = state.currentItemState
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun goToDetailedProductInformation(restaurantId: String, restaurantItemId: String) {
        // Pushes the packaged-goods screen for the same restaurant and item onto the Flow history.
        Flow.get(context).set(PackagedGoodsScreen.instanceForItem(restaurantId, restaurantItemId))
    }

    override fun originalItemState(): OrderItem? = originalItemState

    override fun setItemName(name: CharSequence) {
        findViewById<TextView>(R.id.dish_details_item_name).text = name
    }

    override fun setItemImage(imageUrl: String?) {
        // Hides the image for null, empty or whitespace-only URLs. In the else branch
        // isNullOrBlank has ruled out null, so the !! cannot throw there. Otherwise the
        // placeholder shows while the image loads.
        if (imageUrl.isNullOrBlank()) {
            findViewById<ImageView>(R.id.dish_details_item_image).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.dish_details_item_image).visibility = View.VISIBLE
            imageLoader.loadImage(imageUrl!!, findViewById<ImageView>(R.id.dish_details_item_image), R.drawable.placeholder_menu_item)
        }
    }

    override fun setItemPrice(price: Double) {
        findViewById<TextView>(R.id.dish_details_item_price).text = priceFormatter.formatWithCurrencySymbol(price)
    }

    override fun setItemDescription(description: CharSequence) {
        findViewById<TextView>(R.id.dish_details_item_description).apply {
            visibility = View.VISIBLE
            text = description
        }
    }

    override fun setItemQuantity(quantity: Int) {
        findViewById<TextView>(R.id.dish_details_quantity).text = quantity.toString()
    }

    override fun setItemComment(comments: String) {
        findViewById<EditText>(R.id.dish_details_comment).setText(comments)
    }

    override fun enableDecreaseQuantityButton() {
        findViewById<ImageView>(R.id.dish_details_decrease_quantity).enable()
    }

    override fun enableButtonClick() {
        findViewById<ImageView>(R.id.dish_details_increase_quantity).enable()
        // Makes add-to-cart clickable only. Its text and total-price enabled state are driven
        // separately by enableAddToCartButton and disableAddToCartButton.
        findViewById<FrameLayout>(R.id.dish_details_add_to_cart_button).isClickable = true
    }

    override fun displayExcludedFromMinimumOrder() {
        findViewById<TextView>(R.id.dish_details_invalid_for_mov).visibility = View.VISIBLE
    }

    override fun hideExcludedFromMinimumOrder() {
        findViewById<TextView>(R.id.dish_details_invalid_for_mov).visibility = View.GONE
    }

    override fun disableAddToCartButton() {
        findViewById<TextView>(R.id.dish_details_add_to_cart_text).isEnabled = false
        findViewById<TextView>(R.id.dish_details_total_price).isEnabled = false
    }

    override fun showGeneralError() {
        // Cannot be cancelled, so the only way out is OK, which closes the screen.
        MaterialDialog.Builder(context)
                .content(R.string.dish_details_error_dialog_content)
                .negativeColorRes(R.color.accent_primary)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.accent_primary)
                .onPositive { _, _ -> closeScreen() }
                .cancelable(false)
                .show()
    }

    override fun showLoadingError() {
        Toast.makeText(context, R.string.dish_details_loading_error, Toast.LENGTH_SHORT).show()
    }

    override fun closeScreen() {
        // Hides the keyboard tied to the comment field first, then pops one entry from the Flow
        // history.
        dismissKeyboard()
        Flow.get(this).goBack()
    }

    override fun dismissKeyboard() {
        keyboardUtil.hideKeyboard(findViewById<EditText>(R.id.dish_details_comment))
    }

    override fun enableAddToCartButton() {
        findViewById<TextView>(R.id.dish_details_add_to_cart_text).isEnabled = true
        findViewById<TextView>(R.id.dish_details_total_price).isEnabled = true
    }

    override fun showOverwritingCartWarning() {
        // Cannot be cancelled, so one of the two buttons must be pressed, and each reports its
        // answer to the presenter.
        MaterialDialog.Builder(context)
                .title(R.string.dish_details_dialog_clear_cart_title)
                .content(R.string.dish_details_dialog_clear_cart_content)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.accent_primary)
                .positiveText(R.string.dish_details_dialog_clear_cart)
                .positiveColorRes(R.color.accent_primary)
                .onPositive { _, _ -> presenter.onClearCartForNewOrderClicked() }
                .onNegative { _, _ -> presenter.onCancelClearCartClicked() }
                .cancelable(false)
                .show()
    }

    override fun showMandatoryExtrasNotSelectedWarning() {
        Snackbar.make(this, R.string.dish_details_please_select_mandatory_option, Snackbar.LENGTH_SHORT).show()
    }

    override fun scrollToExtras() {
        // Scrolls so the single-choice extras start just below the toolbar. For example, with the
        // view at screen y 1200, a 168 px toolbar and a 72 px status bar, topY is 960 and the
        // scroll view moves down by 960. A negative topY scrolls up instead.
        val locationOnScreen = intArrayOf(0, 0)
        findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).getLocationOnScreen(locationOnScreen)

        val topY = locationOnScreen[1] - findViewById<Toolbar>(R.id.dish_details_toolbar).measuredHeight - statusBarHeight
        findViewById<ScrollView>(R.id.dish_details_scroll).smoothScrollBy(0, topY)
    }

    override fun commentChanges(): Observable<CharSequence> {
        // Emits the comment text only once 400 ms pass without another change, and each keystroke
        // restarts the wait. RxTextView also emits the current text on subscribe, and that value
        // is debounced too.
        return RxTextView.textChanges(findViewById<EditText>(R.id.dish_details_comment)).debounce(400, TimeUnit.MILLISECONDS)
    }

    override fun setTotalPrice(price: Double) {
        findViewById<TextView>(R.id.dish_details_total_price).text = priceFormatter.formatWithCurrencySymbol(price)
    }

    override fun displaySizes(item: RestaurantItem, preselectedItemId: String?) {
        // Each call adds a new DishSizesView to the container. Its click subscription forwards
        // every chosen size item to the presenter and only logs errors.
        val sizesView = DishSizesView(context)
        findViewById<FrameLayout>(R.id.dish_details_sizes_container).addView(sizesView)

        sizesView.bind(item, preselectedItemId)
        val sizeSelectedDisposable = sizesView.clicks
                .subscribe(
                        { this.onDishSizeSelected(it) },
                        { e -> Timber.w(e, "Error when listening to sizes selection") }
                )
        // Goes into disposables so that onDetachedFromWindow ends it.
        disposables += sizeSelectedDisposable
    }

    private fun onDishSizeSelected(restaurantItem: RestaurantItem) {
        presenter.onDishSizeSelected(restaurantItem)
    }

    override fun showGenericErrorMessage() {
        MaterialDialog.Builder(context)
                .content(R.string.dialogue_generic_error_message)
                .positiveText(R.string.ok)
                .show()
    }

    override fun showItemDeletedError() {
        MaterialDialog.Builder(context)
                .content(R.string.dialog_item_deleted_message)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.accent_primary)
                .cancelable(false)
                .onPositive { _, _ -> closeScreen() }
                .show()
    }

    /**
     * The index is passed unchanged to the single-choice extras view.
     */
    override fun expandMandatorySelection(at: Int) {
        findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).expandGroup(at)
    }

    override fun expandOptionalSelection(at: Int) {
        findViewById<DishExtrasViewImpl>(R.id.dish_details_multiple_choice_extras).expandGroup(at)
    }

    override fun setFoodTags(tags: List<String>) {
        findViewById<FoodTagView>(R.id.dish_details_food_tag).bind(tags)
    }

    override fun hideItemDescription() {
        findViewById<TextView>(R.id.dish_details_item_description).visibility = View.GONE
    }

    /**
     * Supplies the CustomAnimatable pair: the screen leaves by sliding down and arrives by sliding
     * up.
     */
    override fun getOutAnimation() = SlideOutToBottomAnimation()
    override fun getInAnimation() = SlideInFromBottomAnimation()

    override fun displayMandatorySelections(selections: List<Extra>) {
        findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).display(selections)
    }

    /**
     * Shared by the single-choice and multiple-choice extras views. It shows the extras for the
     * current restaurant and forwards every Choice to the presenter, and its subscription lives in
     * disposables until detach.
     */
    private fun DishExtrasViewImpl.display(selections: List<Extra>) {
        this.show(restaurantId, selections)
        disposables += this.changes
                .subscribe(
                        { choice: Choice -> presenter.onChoice(choice) },
                        { error: Throwable -> Timber.w(error, "Error when listening on selections") }
                )
    }

    override fun displayOptionalSelections(selections: List<Extra>) {
        findViewById<DishExtrasViewImpl>(R.id.dish_details_multiple_choice_extras).display(selections)
    }

    @Suppress("MagicNumber")
    override fun showMcDonaldsAllergens() {
        findViewById<TextView>(R.id.dish_details_allergens_mcdonalds).visibility = View.VISIBLE
        findViewById<TextView>(R.id.dish_details_allergens_button).visibility = View.GONE
        findViewById<TextView>(R.id.dish_details_allergens_mcdonalds).setOnClickListener { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.dish_details_mcdonalds_allergen_url)))) }

        val spannable = SpannableString(context.getString(R.string.dish_details_mcdonalds_allergen_text))

        // Characters 0 to 8 and 37 to 47 get Text_Light14 and characters 10 to 35 are underlined,
        // with end offsets exclusive. The string resource must therefore be at least 48 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(TextAppearanceSpan(context, R.style.Text_Light14), 0, 9, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), 10, 36, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(TextAppearanceSpan(context, R.style.Text_Light14), 37, 48, SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.dish_details_allergens_mcdonalds).setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun setLmivHint(lmivHint: String) {
        // Shows the hint and sets its text in one step; hideLmivHint undoes the visibility.
        findViewById<TextView>(R.id.dish_details_additives_hint).apply { visibility = View.VISIBLE; text = lmivHint }
    }

    override fun hideLmivHint() {
        findViewById<TextView>(R.id.dish_details_additives_hint).visibility = View.GONE
    }

    override fun displayDetailedProductInformationButton() {
        // Reverses the visibility swap done for the chain-specific allergen link.
        findViewById<TextView>(R.id.dish_details_allergens_mcdonalds).visibility = View.GONE
        findViewById<TextView>(R.id.dish_details_allergens_button).visibility = View.VISIBLE
    }

    override fun select(selectedOrderExtras: List<com.taltedex.redpill.model.order.Extra>) {
        // The same list of order extras goes to both extras views.
        findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).select(selectedOrderExtras)
        findViewById<DishExtrasViewImpl>(R.id.dish_details_multiple_choice_extras).select(selectedOrderExtras)
    }

    override fun selectedOptions(): List<com.taltedex.redpill.model.order.Extra> {
        // Single-choice selections come first, then multiple-choice ones.
        return findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).selected +
                findViewById<DishExtrasViewImpl>(R.id.dish_details_multiple_choice_extras).selected
    }

    override fun areSelectionsFulfilled(): Boolean {
        // True only when both extras views report themselves fulfilled.
        return findViewById<DishExtrasViewImpl>(R.id.dish_details_single_choice_extras).isFulfilled &&
                findViewById<DishExtrasViewImpl>(R.id.dish_details_multiple_choice_extras).isFulfilled
    }

    /**
     * Writing and reading use the same order: superState, the two ids, then the two items as
     * Serializable. Changing one side without the other breaks restore. writeSerializable accepts
     * null, and readSerializable then returns null, which covers the nullable items.
     */
    private class ViewState(superState: Parcelable,
                            var restaurantId: String,
                            var restaurantItemId: String,
                            var originalItemState: OrderItem?,
                            var currentItemState: OrderItem?) : View.BaseSavedState(superState) {

        /**
         * Reads superState with CoordinatorLayout's class loader so that its saved state class can
         * be resolved.
         */
        private constructor(source: Parcel) : this(
                superState = source.readParcelable<Parcelable>(CoordinatorLayout.SavedState::class.java.classLoader),
                restaurantId = source.readString(),
                restaurantItemId = source.readString(),
                originalItemState = source.readSerializable() as OrderItem?,
                currentItemState = source.readSerializable() as OrderItem?)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.superState, flags)
            dest.writeString(this.restaurantId)
            dest.writeString(this.restaurantItemId)
            dest.writeSerializable(originalItemState)
            dest.writeSerializable(currentItemState)
        }

        /**
         * The Parcelable machinery finds the creator through the static CREATOR field generated
         * for this companion and rebuilds ViewState through the private Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<ViewState> {
            override fun createFromParcel(parcel: Parcel): ViewState = ViewState(parcel)
            override fun newArray(size: Int): Array<ViewState?> = arrayOfNulls(size)
        }
    }
}
