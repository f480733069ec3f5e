/*
 * Shows the confirmation screen for an order that was just placed. It reads the Order and a few
 * flags from the launching Intent and asks SuccessPageViewModel to load restaurant and menu data.
 * When that LiveData emits, it builds the header, promotion banner, order summary and help
 * section, then shows either the dine-in order number or the food tracker web view. Delivery
 * orders that are not dine-in also get a driver-tipping fragment with an info bottom sheet, and
 * the activity passes results, new intents and list-dialog clicks on to it. Purchase analytics are
 * sent only when the activity starts without saved state, and leaving the screen clears every
 * basket and returns to the restaurant list.
 */
package com.telvinor.android.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.activity.fragment.PromotionBannerFragmentImpl
import com.telvinor.android.activity.orderdetails.OrderNumberActivityImpl
import com.telvinor.android.activity.orderdetails.TipDriverFragmentImpl
import com.telvinor.android.activity.orderdetails.TipDriverInfoFragmentImpl
import com.telvinor.android.activity.support.OrderDetailsContactSupportFragment
import com.telvinor.android.analytics.AnalyticsCheckoutType
import com.telvinor.android.analytics.AnalyticsClickedSupportLink
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.analytics.AnalyticsPromotionCampaign
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.ext.isGooglePlayServicesAvailable
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.core.cart.CartProductsConverter
import com.telvinor.android.core.cart.CartTools
import com.telvinor.android.core.successpage.SuccessPageViewModel
import com.telvinor.android.deprecateddata.Order
import com.telvinor.android.di.factories.ViewModelInjectionFactory
import com.telvinor.android.externals.AppRater
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository
import com.telvinor.android.repositories.sharedprefs.Prefs
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.tipping.TipDriverArguments
import com.telvinor.android.tipping.TipDriverFragment
import com.telvinor.android.tipping.TipDriverInfoFragment
import com.telvinor.android.ui.activity.transitionExitSlideDownEnterFromScrim
import com.telvinor.android.ui.dialog.TakeawayListPickerDialog
import com.telvinor.android.ui.widget.OrderNumberView
import com.telvinor.android.ui.widget.OrderSummaryView
import com.telvinor.android.ui.widget.TakeawayForegroundColorSpan
import com.telvinor.android.ui.widget.TakeawayImageView
import com.telvinor.android.ui.widget.TakeawayTextView
import com.telvinor.android.ui.widget.model.ProductOrderItem
import com.telvinor.android.util.loadImageWithCustomCacheSignature
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The list-picker callback is implemented only so that selections can be passed on to the tipping
 * fragment.
 */
@Deprecated("Use OrderDetailsActivityImpl instead")
class SuccessActivity : BaseActivity(), TakeawayListPickerDialog.OnDialogItemClickedListener {

    /**
     * All injected fields are filled by the order-flow component at the start of onCreate. They
     * are lateinit, so reading any of them before that call throws.
     */
    @Inject
    lateinit var deliveryTypeMapper: AnalyticsDeliveryTypeMapper

    @Inject
    lateinit var serverTimeRepository: ServerTimeRepository

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var selectedLocationRepository: SelectedLocationRepository

    @Inject
    lateinit var analyticsTitleManager: AnalyticsTitleManager

    @Inject
    lateinit var factory: ViewModelInjectionFactory

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var paymentMethMapper: AnalyticsPaymentMethodMapper
    /**
     * Stays null until the view model emits a restaurant, so every reader below uses safe calls.
     */
    var restaurant: Restaurant? = null

    /**
     * The Order is read from the extras on first access. The cast is non-null, so a missing
     * EXTRA_ORDER makes that first access throw.
     */
    private val order by lazy { intent.getSerializableExtra(EXTRA_ORDER) as Order }

    /**
     * Both flags default to false when the extra is absent and are only passed to the transaction
     * tracking call.
     */
    private val isReorder by lazy { intent.getBooleanExtra(EXTRA_IS_REORDER, false) }
    private val usedSavedPaymentMethod by lazy { intent.getBooleanExtra(EXTRA_USED_SAVED_PAYMENT_METHOD, false) }

    /**
     * Assigned just before initialize() runs. initialize(), setOrderTotal() and trackTransaction()
     * all read it, so they must not run before the menu arrives.
     */
    lateinit var menu: Menu
    /**
     * Kept so that activity results, new intents and dialog clicks can be forwarded. It stays null
     * when the tipping component is never set up, for example for dine-in orders.
     */
    private var tipDriverFragment: TipDriverFragment? = null
    private var tipDriverInfoFragment: TipDriverInfoFragment? = null
    /**
     * Built with the injected factory, so the first access must come after inject() in onCreate.
     */
    private val viewModel: SuccessPageViewModel by lazy {
        ViewModelProviders.of(
            this,
            factory
        ).get(SuccessPageViewModel::class.java)
    }

    /**
     * Read again from dataset on every access instead of being cached.
     */
    private val orderMode: OrderMode get() = dataset.orderMode
    /**
     * Throws IllegalStateException through error() when no location is selected. Both
     * trackTransaction calculations that read it depend on this.
     */
    private val selectedLocation: SelectedLocation
        get() {
            return selectedLocationRepository.selectedLocation ?: error("no location")
        }
    /**
     * Throws when the extra is missing. It is used only for page-view tracking, while data loading
     * uses order.restaurantId instead.
     */
    val restaurantId: String
        get() {
            return intent.getStringExtra(EXTRA_RESTAURANT_ID) ?: error("no restaurant id")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything that touches the injected fields or the lazy viewModel.
        TakeawayApplication.getOrderFlowComponent()!!.inject(this)

        setContentView(R.layout.activity_success)

        // Logging, the timeout reset and the data load happen only on first creation. On a
        // configuration change the retained view model is reused and the observer below receives
        // its current value again.
        if (savedInstanceState == null) {
            TakeawayLog.log("Success screen opened.")

            Prefs.App.resetOrderFlowTimeoutTimestamp()

            // When restartApp() returns true, onCreate stops here, so no observers or tipping
            // setup are registered.
            if (restartApp()) {
                return
            }
            // Without a restaurant id on the order, nothing is requested, so successPageData never
            // fills the screen and only an error is logged.
            order.restaurantId?.let { id ->
                viewModel.loadData(id, order.orderNumber)
            } ?: run {
                TakeawayLog.log(IllegalArgumentException("Success page opened but no restaurant ID was passed (user sees empty screen)"))
            }
        }

        // Each emission logs a page view and rebuilds the whole screen.
        viewModel.successPageData.observe(this, { data ->
            trackingManager.trackSuccessPage(analyticsTitleManager.showSuccess, restaurantId)
            // A missing restaurant is only logged. The build still goes ahead with a null
            // restaurant, so the name and logo stay unset.
            data.restaurant?.let { restaurant = it } ?: run {
                TakeawayLog.log(IllegalArgumentException("Success page without restaurant"))
            }
            // The menu, not the restaurant, decides whether the screen is built, because the order
            // summary and the totals need it.
            data.menu?.let {
                menu = it
                initialize()
                // Restricting the transaction call to a start without saved state stops a rotation
                // from reporting the same purchase twice.
                if (savedInstanceState == null) {
                    trackTransaction()
                }
            } ?: run {
                TakeawayLog.log(IllegalArgumentException("Success page without menu"))
            }
        })

        // Tipping is offered only for non-dine-in orders whose delivery method is 0; a missing
        // method counts as "0". For example "2" skips tipping, and trackTransaction treats it as
        // pickup. toInt() throws on a non-numeric value.
        if (orderMode != OrderMode.DINE_IN) {
            val deliveryMethod = (order.deliveryMethod ?: "0").toInt()
            if (deliveryMethod == 0) {
                // The fragment is set up before observing, so handleEnableDriverTipping already
                // has tipDriverFragment to initialise.
                setupTipDriverComponent()
                viewModel.driverTippingEnabled.observe(this) { enableDriverTipping ->
                    handleEnableDriverTipping(enableDriverTipping)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dataset.setCrashlyticsTracking("Success")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the tipping fragment, which may have started the activity that
        // returns them.
        tipDriverFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * setupHelpView sets the order-reference text before the mode branch below decides whether
     * that view is shown or hidden.
     */
    private fun initialize() {
        setupHeaderView()
        setupPromotionView()
        setupOrderView()
        setupHelpView()

        // Dine-in orders show a large order number; every other mode shows the live food tracker.
        if (orderMode == OrderMode.DINE_IN) {
            setupDineInOrderView()
        } else {
            showRegularOrderView()
        }

        // Runs after the screen is built, on every emission that reaches initialize().
        AppRater.checkAskForReview(this)
    }

    /**
     * Visibility here is set explicitly in both directions, so switching modes on a rebuild leaves
     * no stale views.
     */
    private fun showRegularOrderView() {
        findViewById<TakeawayTextView>(R.id.orderReference).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.orderDetailsFoodTracker).visibility = View.VISIBLE
        findViewById<OrderNumberView>(R.id.successOrderNumber).visibility = View.GONE
        setupWebView()
        setupShareOrderButton()
    }

    /**
     * Hides the tracker, reference, tipping container and reorder prompts, which only apply to
     * orders that are delivered or picked up.
     */
    private fun setupDineInOrderView() {
        findViewById<TakeawayTextView>(R.id.orderReference).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.orderDetailsFoodTracker).visibility = View.GONE
        findViewById<FrameLayout>(R.id.tipTheDriverContainer).visibility = View.GONE
        findViewById<TakeawayTextView>(R.id.newOrderButton).visibility = View.GONE
        findViewById<TakeawayTextView>(R.id.labelForgotSomething).visibility = View.GONE
        findViewById<View>(R.id.dividerLine).visibility = View.GONE

        findViewById<OrderNumberView>(R.id.successOrderNumber).apply {
            visibility = View.VISIBLE
            restaurant?.name?.let { description = it }
            orderNumber = order.orderNumber
            // Opens the order number full screen, passing it under the "order_number" extra.
            setFullScreenButtonListener {
                startActivity(
                    Intent(this@SuccessActivity, OrderNumberActivityImpl::class.java)
                        .putExtra("order_number", order.orderNumber)
                )
            }
        }
    }

    private fun setupHeaderView() {
        findViewById<Toolbar>(R.id.successToolbar).setNavigationIcon(R.drawable.ic_action_close_white)

        // Closing from the toolbar has the same effect as back: the baskets are cleared and the
        // restaurant list opens.
        findViewById<Toolbar>(R.id.successToolbar).setNavigationOnClickListener {
            openRestaurantsPage()
        }

        // The spoken label is the button text and the hint joined with ". ".
        findViewById<Toolbar>(R.id.successToolbar).navigationContentDescription =
            TextProvider.get(
                "accessibility",
                "header",
                "back_button"
            ) + ". " +
            TextProvider.get(
                "accessibility",
                "header",
                "back_hint"
            )

        // The brand logo is loaded only when the current country configuration has a logo URL;
        // otherwise the image view is left untouched.
        configRepository.country?.logoUrl?.let { logoUrl ->
            val brandLogo = findViewById<ImageView>(R.id.brandLogo)
            brandLogo.loadImageWithCustomCacheSignature(this, logoUrl)
        }
    }

    private fun setupPromotionView() {
        // A banner fragment that survived recreation is found by its tag and reused. replace()
        // then keeps exactly one instance in the container.
        var fragment = supportFragmentManager.findFragmentByTag(TAG_PROMOTION_BANNER_FRAGMENT)
        if (fragment == null) {
            fragment = PromotionBannerFragmentImpl.newInstance(
                PROMOTION_BANNER_CONTENT_NAME,
                AnalyticsPromotionCampaign.BannerReferralScreen.CONFIRMATION
            )
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.promotionBanner, fragment, TAG_PROMOTION_BANNER_FRAGMENT)
            .commit()
    }

    private fun setupWebView() {
        findViewById<WebView>(R.id.webview).apply {
            // JavaScript is enabled so the tracker page can run its scripts.
            settings.javaScriptEnabled = true
        }

        findViewById<WebView>(R.id.webview).apply {
            webViewClient = object : WebViewClient() {
                // When the page finishes loading, the loader is hidden and the web view and share
                // button are faded to full opacity over 600 ms.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    TakeawayLog.log("Success screen - food track view loaded.")
                    this@SuccessActivity.findViewById<ProgressBar>(R.id.webviewLoader).visibility = View.GONE

                    this@SuccessActivity.findViewById<WebView>(R.id.webview).animate()
                        .alpha(1f)
                        .setDuration(600L)
                        .start()

                    this@SuccessActivity.findViewById<TakeawayImageView>(R.id.shareOrderButton).animate()
                        .alpha(1f)
                        .setDuration(600L)
                        .start()
                }

                // Every link the tracker navigates to, not only map links, is handed to the system
                // as an ACTION_VIEW intent. Returning true keeps the WebView from loading it
                // itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    TakeawayLog.log("Success screen - user opened Maps from the tracker")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
            }
        }

        // Appends the app language as a query parameter. For example "track?id=5" becomes
        // "track?id=5&lang=en", and "track" becomes "track?lang=en". With no tracker URL nothing
        // loads and the loader stays visible.
        order.foodTrackUrl?.let { foodtrackUrl ->
            var urlWithLangParam = foodtrackUrl
            val langIso = configRepository.getCurrentLanguage().iso

            urlWithLangParam += if (foodtrackUrl.contains("?")) {
                "&"
            } else {
                "?"
            }
            urlWithLangParam += "lang=$langIso"

            findViewById<WebView>(R.id.webview).loadUrl(urlWithLangParam)
        }
    }

    private fun setupShareOrderButton() {
        // The share button appears only when a non-blank share URL exists, because the share text
        // is built from that URL.
        if (order.shareFoodTrackUrl.isNullOrBlank()) {
            findViewById<TakeawayImageView>(R.id.shareOrderButton).visibility = View.GONE
        } else {
            findViewById<TakeawayImageView>(R.id.shareOrderButton).visibility = View.VISIBLE
            findViewById<TakeawayImageView>(R.id.shareOrderButton).setOnClickListener {
                shareFoodTrackerLink()
            }
        }
    }

    private fun setupOrderView() {
        findViewById<OrderSummaryView>(R.id.orderSummaryView).setRestaurantLogo(restaurant?.logoImageUrl)
        findViewById<OrderSummaryView>(R.id.orderSummaryView).setRestaurantName(restaurant?.name)

        // Entries with the same productAndChoicesIds are merged into one row. The amount is the
        // number of matching entries, and the remark is the first non-empty one among them. For
        // example, entries A, A (remark "no onions") and B give two rows: A×2 with "no onions" and
        // B×1.
        val orderProducts = order.products?.distinctBy { prod -> prod.productAndChoicesIds }?.map {
            val amount = order.products?.count { prod -> prod.productAndChoicesIds == it.productAndChoicesIds } ?: 1
            val remark = order.products
                ?.filter { prod -> prod.productAndChoicesIds == it.productAndChoicesIds }
                ?.firstOrNull { prod -> !prod.remark.isNullOrEmpty() }
                ?.remark
            val choices = it.selectedChoices.mapNotNull { ch -> ch.name }.joinToString(", ")
            val sizeId = it.selectedSize.sizeid
            // The size group is looked up in the loaded menu to decide whether the size name is
            // needed.
            val group = menu.getProductGroupBySizeId(sizeId)
            val productSizes = group?.productSizes
            // The size name is added only when the product's group offers more than one size. For
            // example, Small and Large give the "Large" suffix, while a single size or no group
            // found gives an empty suffix.
            val suffix = if (productSizes != null && productSizes.size > 1) it.selectedSize.name else ""
            val composedName = it.getProductNameWithSizeSuffix(suffix)

            ProductOrderItem(composedName, null, choices, remark, amount)
        }?.toList().orEmpty()

        findViewById<OrderSummaryView>(R.id.orderSummaryView).setOrderContents(orderProducts)
    }

    private fun setupHelpView() {
        val referenceTitle = TextProvider.get(
            this,
            R.string.foodtracker_page,
            R.string.popup_section,
            R.string.popup_order_reference
        ) + ": "
        // Builds text such as "Order reference: #123" from the localised title and the order
        // number.
        val referenceString = SpannableString(referenceTitle + "#" + order.orderNumber)
        // Only "#123" is styled: the span starts at the end of the title and runs to the end of
        // the text. If the bold font cannot be loaded, the whole text stays plain.
        ResourcesCompat.getFont(this, R.font.takeaway_sans_bold)?.let {
            referenceString.setSpan(
                TakeawayForegroundColorSpan(ContextCompat.getColor(this, R.color.spruce), it),
                referenceTitle.length,
                referenceString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TakeawayTextView>(R.id.orderReference).text = referenceString

        findViewById<TakeawayTextView>(R.id.newOrderButton).setOnClickListener {
            // Starting a new order uses the same path as back, which clears the baskets before
            // opening the restaurant list.
            onBackPressed()
        }

        setupCustomerSupport()
    }

    private fun setupCustomerSupport() {
        val orderDetailsContactSupportFragment =
            OrderDetailsContactSupportFragment.newInstance(
                order.orderNumber,
                AnalyticsClickedSupportLink.ReferralScreen.CONFIRMATION
            )
        // No tag is used, so each build replaces the support fragment with a new instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.supportButton, orderDetailsContactSupportFragment)
            .commit()
    }

    private fun handleEnableDriverTipping(enableDriverTipping: Boolean) {
        // Only a true value changes anything; false leaves the container as it is. The container
        // is made visible first because setOrderTotal checks that visibility before initialising
        // the fragment.
        if (enableDriverTipping) {
            findViewById<FrameLayout>(R.id.tipTheDriverContainer).visibility = View.VISIBLE
            setOrderTotal()
        }
    }

    private fun setupTipDriverComponent() {
        // A tipping fragment restored by tag is reused; otherwise a new one is created. Either way
        // it is used through the TipDriverFragment interface.
        val tipFragment = (
            supportFragmentManager.findFragmentByTag(TAG_TIPPING_FRAGMENT)
                ?: TipDriverFragmentImpl()
            ) as TipDriverFragment

        supportFragmentManager.beginTransaction()
            .replace(de.lieferheld.android.R.id.tipTheDriverContainer, tipFragment as Fragment, TAG_TIPPING_FRAGMENT)
            .commit()

        tipDriverFragment = tipFragment

        // The listener reads tipDriverInfoFragment when clicked. That field is only assigned by
        // setupTippingInfoFragment on the next line, so the click still reaches the sheet.
        tipDriverFragment?.setOnInfoIconClickListener {
            tipDriverFragment?.trackHasTipInfoClicked(order.orderNumber)
            tipDriverInfoFragment?.open()
        }

        setupTippingInfoFragment()
    }

    private fun setupTippingInfoFragment() {
        // A new info sheet gets the order number; a restored one keeps the number it already has.
        val tipInfoFragment: TipDriverInfoFragment =
            supportFragmentManager.findFragmentByTag(TAG_TIPPING_INFO_FRAGMENT) as TipDriverInfoFragment?
                ?: TipDriverInfoFragmentImpl().apply {
                    orderNumber = order.orderNumber
                }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tippingInfoBottomSheetContainer,
                tipInfoFragment as Fragment,
                TAG_TIPPING_INFO_FRAGMENT
            )
            .commit()
        tipDriverInfoFragment = tipInfoFragment

        // Receives the country and the scrim view so the bottom sheet can be shown over the page.
        tipDriverInfoFragment?.init(
            viewModel.country,
            findViewById<View>(R.id.tippingInfoBottomSheetScrim)
        )
    }

    private fun setOrderTotal() {
        // Copied to a local so the null check also holds for the calls below.
        val localRestaurant = restaurant
        val info = order.orderInformation
        // Without a restaurant or the order's information, the fragment is never initialised. The
        // basket is still readable here because baskets are cleared only in openRestaurantsPage.
        if (localRestaurant != null && info != null) {
            val discounts = CartTools.calculateAllDiscounts(
                basketRepository.getBasket(localRestaurant.id),
                menu.getDiscounts(
                    serverTimeRepository.getServerTime(
                        configRepository
                            .countryLiveData.value
                    )
                ),
                ArrayList(),
                dataset.orderMode,
                menu.plasticBag,
                false
            )
            // The amount shown to the tipping fragment is the cart total minus all discounts
            // active at server time.
            val total = CartTools.calculateCartTotal(
                basketRepository.getBasket(localRestaurant.id),
                dataset.orderMode,
                false
            ).subtract(
                discounts
            )
            // Initialises only when the container is visible, which handleEnableDriverTipping
            // ensures just before this call. The tipping fragment gets a callback scheme made of a
            // string resource plus "://" and whether Play services are available.
            if (findViewById<FrameLayout>(R.id.tipTheDriverContainer).visibility == View.VISIBLE) {
                tipDriverFragment?.init(
                    TipDriverArguments.RestaurantBased(
                        localRestaurant.id,
                        info,
                        total,
                        "${getString(R.string.tipping_scheme_success)}://",
                        isGooglePlayServicesAvailable(this)
                    ),
                    order.orderNumber
                )
            }
        }
    }

    /**
     * Back never returns to the previous activity; it always clears the order flow and opens the
     * restaurant list.
     */
    override fun onBackPressed() {
        openRestaurantsPage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Intents delivered to this running instance are passed on to the tipping fragment.
        tipDriverFragment?.onNewIntent(intent)
    }

    private fun openRestaurantsPage() {
        // Baskets and stored product remarks are cleared so the next order starts empty.
        basketRepository.clearBaskets()
        dataset.productRemarkMap.clear()
        val intent = Intent(applicationContext, RestaurantListActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing restaurant list instead
        // of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        transitionExitSlideDownEnterFromScrim(this)
    }

    private fun shareFoodTrackerLink() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // Fills the $restaurantname, $sitename and $link placeholders in the localised template.
        // The "\$" escape matches a literal dollar sign. The site name comes from the first
        // country's platform name, or from the full_name resource when that is null.
        val sharingBaseText = TextProvider.get(
            "foodtracker",
            "social_media",
            "share_url_message"
        ).replace("\$restaurantname", restaurant?.name ?: "")
            .replace("\$sitename", viewModel.countryList?.first()?.platformName ?: getString(R.string.full_name))

        // A missing share URL is replaced with an empty string, though the button is hidden in
        // that case.
        val longShareUrl = sharingBaseText.replace("\$link", order.shareFoodTrackUrl ?: "")

        share.putExtra(Intent.EXTRA_TEXT, longShareUrl)
        startActivity(
            Intent.createChooser(
                share, TextProvider.get(
                    "foodtracker",
                    "social_media",
                    "share_tracking_link"
                )
            )
        )
    }

    private fun trackTransaction() {
        // Nothing is tracked without a restaurant.
        restaurant?.let { res ->
            if (order.deliveryMethod == "2") {
                val phoneTitle = analyticsTitleManager.pickupOrderPhone
                val tabletTitle = analyticsTitleManager.pickupOrderTablet
                trackingManager.trackPickupOrder(phoneTitle, tabletTitle)
                return
            }

            val serverTime = serverTimeRepository.getServerTime(
                configRepository
                    .countryLiveData.value
            )
            // This local shadows the orderMode property: 0 or missing means DELIVERY and any other
            // value means PICKUP. The discount and total calls below use dataset.orderMode
            // directly.
            val orderMode =
                if ((order.deliveryMethod ?: "0").toInt() == 0) OrderMode.DELIVERY else OrderMode.PICKUP
            val orderTotal = CartTools.calculateOrderTotalForTracking(
                basketRepository.getBasket(res.id),
                orderMode,
                menu.getDiscounts(serverTime),
                menu.plasticBag
            )
            // Finds which cost range of the selected location the order total falls into.
            // selectedLocation throws when none is set.
            val deliveryCosts = CartTools.calculateDeliveryCosts(
                res.getDeliveryDetails(
                    selectedLocation
                )?.deliveryCostRanges,
                orderTotal
            )
            // The currency comes from a locale built from the country's first language and its ISO
            // code. The !! calls require the country LiveData to hold a value.
            val currency =
                NumberFormat.getCurrencyInstance(
                    Locale(
                        configRepository.countryLiveData.value!!
                            .languages[0].iso,
                        configRepository.countryLiveData.value!!.isoCode
                    )
                ).currency

            // Same discount and total arithmetic as in setOrderTotal. The total feeds the bag
            // count below.
            val discounts = CartTools.calculateAllDiscounts(
                basketRepository.getBasket(res.id),
                menu.getDiscounts(serverTime),
                ArrayList(),
                dataset.orderMode,
                menu.plasticBag,
                false
            )

            val total = CartTools.calculateCartTotal(
                basketRepository.getBasket(res.id), dataset.orderMode, false
            ).subtract(
                discounts
            )

            // products in the order plus the plastic bags added automatically
            val numberOfItems = (order.products?.size ?: 0) +
                (
                    menu.plasticBag?.let {
                        // The number of bags depends on the discounted total and the basket size,
                        // and is added to the product count.
                        val autoAddProduct = CartProductsConverter.convertAutoAddProduct(it)
                        autoAddProduct.getNumberOfBags(
                            total,
                            basketRepository.getBasket(
                                res.id
                            ).size
                        )
                    } ?: 0
                    )

            // Repeats the 0-or-missing to DELIVERY mapping above rather than reusing the local
            // orderMode.
            val voucherDiscountAmount =
                CartTools.calculateVoucherDiscountAmountForTracking(
                    res, selectedLocation,
                    basketRepository.getBasket(res.id),
                    if ((order.deliveryMethod ?: "0").toInt() == 0) OrderMode.DELIVERY else OrderMode.PICKUP,
                    menu.getDiscounts(serverTime), menu.plasticBag
                )

            // A basket without a payment method id is mapped as -1.
            trackingManager.trackTransaction(
                analyticsTitleManager.transaction, res, order,
                orderTotal, voucherDiscountAmount,
                numberOfItems, deliveryCosts,
                basketRepository.getBasket(res.id).productIdsForGTM,
                currency, isReorder,
                paymentMethMapper.map(basketRepository.getBasket(res.id).paymentMethodId ?: -1),
                deliveryTypeMapper.map(dataset.orderMode),
                AnalyticsCheckoutType.V2,
                usedSavedPaymentMethod
            )

            // Each listed internal country code sends its own conversion id and label with the
            // value "1.000000". Any other code, or a missing country, sends nothing.
            when (configRepository.countryLiveData.value?.countryInternalCode) {
                "1" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_1",
                    "YOUR_CONVERSION_LABEL_1",
                    "1.000000",
                    true
                )
                "2" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_2",
                    "YOUR_CONVERSION_LABEL_2",
                    "1.000000",
                    true
                )
                "3" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_3",
                    "YOUR_CONVERSION_LABEL_3",
                    "1.000000",
                    true
                )
                "4" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_4",
                    "YOUR_CONVERSION_LABEL_4",
                    "1.000000",
                    true
                )
                "5" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_5",
                    "YOUR_CONVERSION_LABEL_5",
                    "1.000000",
                    true
                )
                "6" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_6",
                    "YOUR_CONVERSION_LABEL_6",
                    "1.000000",
                    true
                )
                "8" -> AdWordsConversionReporter.reportWithConversionId(
                    applicationContext,
                    "YOUR_CONVERSION_ID_8",
                    "YOUR_CONVERSION_LABEL_8",
                    "1.000000",
                    true
                )
            }
        }
    }

    override fun onDialogListItemClicked(optionIndex: Int, dialogType: Int) {
        // The activity only implements the dialog callback; the tipping fragment handles the
        // choice.
        tipDriverFragment?.onDialogListItemClicked(optionIndex, dialogType)
    }

    companion object {
        /**
         * The extra keys are private, so callers must build the intent through newIntent().
         */
        private const val EXTRA_RESTAURANT_ID = "restaurant_id"
        private const val EXTRA_ORDER = "extra_order"
        private const val EXTRA_IS_REORDER = "extra_is_reorder"
        private const val EXTRA_USED_SAVED_PAYMENT_METHOD = "used_saved_payment_method"
        const val TAG_PROMOTION_BANNER_FRAGMENT = "TAG_PROMOTION_BANNER_FRAGMENT"
        const val TAG_TIPPING_FRAGMENT = "TAG_TIPPING_FRAGMENT"
        const val TAG_TIPPING_INFO_FRAGMENT = "TAG_TIPPING_INFO_FRAGMENT"
        const val PROMOTION_BANNER_CONTENT_NAME = "AfterOrderBanner"

        /**
         * The restaurant id is stored separately from the order's own restaurantId: tracking reads
         * this one, data loading reads the order's.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            restaurantId: String,
            order: Order,
            isReorder: Boolean,
            usedSavedPaymentMethod: Boolean
        ): Intent {
            return Intent(context, SuccessActivity::class.java)
                .putExtra(EXTRA_RESTAURANT_ID, restaurantId)
                .putExtra(EXTRA_ORDER, order)
                .putExtra(EXTRA_IS_REORDER, isReorder)
                .putExtra(EXTRA_USED_SAVED_PAYMENT_METHOD, usedSavedPaymentMethod)
        }
    }
}
