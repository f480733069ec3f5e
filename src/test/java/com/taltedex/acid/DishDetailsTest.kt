/*
 * Tests the dish details screen inside a FlowActivity under Robolectric, starting from a named
 * menu screen and opening an item by setting a DishDetailsScreen key on Flow. Small helpers read
 * views by id or by the text they show, click them, and wait on conditions through Orders.waitFor,
 * because loading and saving finish after the click returns. Each test drives the screen as a user
 * would, then checks which screen key is shown, the view texts, and the order that OrderDataSource
 * holds. The activity is built lazily, so the first helper call in a test creates it, and tests
 * that seed an order do so before calling open.
 */
package com.taltedex.acid

import android.os.Looper
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.taltedex.acid.AcidAppShellTest.NamedScreen
import com.taltedex.acid.data.source.OrderDataSource
import com.taltedex.acid.presentation.screens.Screen
import com.taltedex.acid.presentation.screens.dishdetails.DishDetailsScreen
import com.taltedex.acid.presentation.screens.lmiv.PackagedGoodsScreen
import com.taltedex.acid.presentation.views.activities.FlowActivity
import com.taltedex.redpill.model.order.Extra
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.order.OrderItem
import com.telvinor.android.start.Backend
import com.telvinor.android.start.Orders
import flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DishDetailsTest {
    @get:Rule
    val backend = Backend()

    private val orders = AcidApplication.scopedGraph.get(OrderDataSource::class.java)
    private val menu = NamedScreen("menu")
    /**
     * Built on first use, not at construction, and started with `menu` as its only key. Returning
     * to `menu` is therefore how the tests see that the details screen closed.
     */
    private val controller by lazy { Robolectric.buildActivity(FlowActivity::class.java, FlowActivity.newIntent(RuntimeEnvironment.getApplication(), menu)).setup() }
    /**
     * A getter rather than a stored value, so after controller.recreate() it gives the new
     * activity instance.
     */
    private val activity get() = controller.get()

    /** Opens the item from the menu and waits until it is shown (or fails to be). */
    private fun open(item: String = "i-1", restaurant: String = "r-7", orderItem: OrderItem? = null) {
        Flow.get(activity).set(DishDetailsScreen(restaurant, item, orderItem))
        // Waits for any of three outcomes: a filled quantity field (the item loaded), a dialog
        // (the item is gone), or a toast (the load failed). Without this wait, the assertions
        // would run before the screen has data.
        until { text(R.id.dish_details_quantity) != "" || ShadowDialog.getLatestDialog() != null || ShadowToast.shownToastCount() > 0 }
    }

    private fun until(condition: () -> Boolean) = Orders.waitFor(condition)

    /**
     * Reads the Flow key of the content view's first child. Checks compare keys by equality, for
     * example DishDetailsScreen("r-7", "i-1").
     */
    private fun shown() = Flow.getKey<Screen>((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))

    /**
     * A missing view or missing text gives "" and never null, so wait conditions can test for ""
     * before the screen is inflated.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** The view showing this text. */
    private fun find(label: String, view: View = activity.window.decorView): View? = if (view is TextView && view.text.startsWith(label)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(label, group.getChildAt(it)) } }

    /** Clicks the view showing this text, as a user taps it. */
    private fun click(label: String) = find(label)!!.performClick()

    private fun price(value: String) = "$value\u00a0€"

    /**
     * Gathers every emission of currentOrder into a list and returns its single element. Kotlin's
     * singleOrNull gives null when the list is empty, and also when it has more than one element.
     */
    private fun storedOrder() = orders.currentOrder().toList().toBlocking().single().singleOrNull()

    private fun addToCart() {
        // Runs the main looper's pending tasks first, so earlier input such as the comment text
        // has reached the screen before the click.
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.dish_details_add_to_cart_button)
        // The wait ends when the screen closes back to the menu (the item was added) or when a
        // dialog is showing, such as the prompt to replace another restaurant's cart.
        until { shown() == menu || ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /**
     * The cast throws unless the latest dialog is a MaterialDialog.
     */
    private fun dialogButton(action: DialogAction) = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(action).performClick()

    @Test
    fun opensWithTheItemOfTheMenu() {
        open()

        assertEquals(DishDetailsScreen("r-7", "i-1"), shown())
        assertEquals("Margherita", text(R.id.dish_details_item_name))
        assertEquals(price("7,50"), text(R.id.dish_details_item_price))
        assertEquals("Tomato sauce, mozzarella and fresh basil", text(R.id.dish_details_item_description))
        assertEquals("vegetarian", text(R.id.dish_details_food_tag))
        assertEquals("1", text(R.id.dish_details_quantity))
        assertEquals(price("7,50"), text(R.id.dish_details_total_price))
        assertFalse(visible(R.id.dish_details_item_image))
        assertFalse(visible(R.id.dish_details_additives_hint))
        assertFalse(visible(R.id.dish_details_invalid_for_mov))
        assertTrue(visible(R.id.dish_details_allergens_button))
        assertFalse(visible(R.id.dish_details_allergens_mcdonalds))
    }

    @Test
    fun sizeExtrasQuantityAndCommentGoIntoTheCartAndTheScreenCloses() {
        open()

        click("32 cm")
        click("Crust")
        click("Wholemeal")
        click("Extra toppings")
        click("Mozzarella")
        click("Olives")
        // Quantity goes 1 to 2 to 3, then back to 2.
        click("Rocket") // a third topping is one more than the group allows
        click(R.id.dish_details_increase_quantity)
        click(R.id.dish_details_increase_quantity)
        click(R.id.dish_details_decrease_quantity)
        activity.findViewById<EditText>(R.id.dish_details_comment).setText("well done")
        Thread.sleep(500)
        // The 32 cm size sets the unit price to 9,50. The chosen extras add 0.5 + 1.0 + 0.75 =
        // 2.25, giving 11.75 per unit, and 11.75 × 2 = 23,50.
        assertEquals(price("9,50"), text(R.id.dish_details_item_price))
        assertEquals(price("23,50"), text(R.id.dish_details_total_price))

        addToCart()

        assertEquals(menu, shown())
        val order = storedOrder()!!
        assertEquals("r-7", order.restaurantId)
        // The stored line takes the size's id and name, the unit price without extras (9.5), the
        // quantity, the extras in the order they were picked with their prices, and the comment.
        // Rocket is not in the list.
        assertEquals(listOf(OrderItem("i-1-32", "Margherita (32 cm)", 9.5, 2,
                listOf(Extra("c-2", "Wholemeal", 0.5), Extra("c-3", "Mozzarella", 1.0), Extra("c-4", "Olives", 0.75)), "well done")), order.items)
    }

    @Test
    fun theCartOfAnotherRestaurantIsReplacedOnlyWhenTheUserAgrees() {
        // A saved cart for restaurant r-8 makes adding an r-7 item ask before replacing that cart.
        orders.save(Order().apply { restaurantId = "r-8"; items = listOf(OrderItem("b-1")) }).await()
        open("i-3")

        addToCart()
        // Declining keeps the details screen open and leaves the stored cart as it was.
        dialogButton(DialogAction.NEGATIVE)
        assertEquals(DishDetailsScreen("r-7", "i-3"), shown())
        assertEquals(listOf(OrderItem("b-1")), storedOrder()!!.items)

        addToCart()
        // Agreeing replaces the whole order, so the old b-1 line is dropped and only i-3 remains
        // for r-7.
        dialogButton(DialogAction.POSITIVE)
        until { shown() == menu }
        assertEquals("r-7", storedOrder()!!.restaurantId)
        assertEquals(listOf("i-3"), storedOrder()!!.items.map { it.id })
    }

    @Test
    fun theProductInformationOpensAndGoesBackToTheItemAsItWas() {
        open()
        // Quantity 2 is set before leaving, so the check after going back shows that state was
        // kept: 2 × 7,50 = 15,00.
        click(R.id.dish_details_increase_quantity)

        click(R.id.dish_details_allergens_button)
        assertEquals(PackagedGoodsScreen("r-7", "i-1"), shown())
        until { text(R.id.packaged_goods_information) != "" }
        assertEquals("Ingredients: Wheat flour, tomatoes, mozzarella, basil, olive oil\n\nAllergens: gluten, milk", text(R.id.packaged_goods_information))

        activity.onBackPressed()
        until { text(R.id.dish_details_quantity) == "2" }
        assertEquals(price("15,00"), text(R.id.dish_details_total_price))
    }

    @Test
    fun closeGoesBackToTheMenu() {
        open()
        // The close control is found as the first ImageButton child of the toolbar, which is its
        // navigation button.
        val toolbar = activity.findViewById<Toolbar>(R.id.dish_details_toolbar)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

        assertEquals(menu, shown())
    }

    @Test
    fun theQuantityStaysAtLeastOne() {
        open()
        // At quantity 1 the decrease control is disabled, and clicking it anyway still leaves 1.
        assertFalse(activity.findViewById<View>(R.id.dish_details_decrease_quantity).isEnabled)

        click(R.id.dish_details_decrease_quantity)
        assertEquals("1", text(R.id.dish_details_quantity))

        click(R.id.dish_details_increase_quantity)
        assertTrue(activity.findViewById<View>(R.id.dish_details_decrease_quantity).isEnabled)
        click(R.id.dish_details_decrease_quantity)
        assertEquals("1", text(R.id.dish_details_quantity))
        assertFalse(activity.findViewById<View>(R.id.dish_details_decrease_quantity).isEnabled)
    }

    @Test
    fun withoutTheRequiredExtrasTheItemIsNotAddedAndTheFirstOpenGroupIsShown() {
        open()
        assertFalse(activity.findViewById<View>(R.id.dish_details_add_to_cart_text).isEnabled)
        // Before any attempt to add, the option "Classic" of the required group is not shown.
        assertFalse(find("Classic")!!.isShown)

        // The click goes to the button even though its text is disabled. It brings up the prompt
        // and opens the first group that still lacks a choice.
        click(R.id.dish_details_add_to_cart_button)
        until { find("Please choose the required options") != null }

        assertTrue(find("Classic")!!.isShown)
        assertEquals(DishDetailsScreen("r-7", "i-1"), shown())
        // Nothing is stored while a required choice is missing. Choosing Classic then enables the
        // add action.
        assertEquals(null, storedOrder())
        click("Classic")
        assertTrue(activity.findViewById<View>(R.id.dish_details_add_to_cart_text).isEnabled)
    }

    @Test
    fun anItemOfTheCartIsShownAsItWasAndOnlyThatLineIsReplacedWhenAddedAgain() {
        val pizza = OrderItem("i-1-32", "Margherita (32 cm)", 9.5, 2, listOf(Extra("c-1", "Classic")), "well done")
        // The cart holds two identical pizza lines after an i-3 line, so the test can tell which
        // one gets replaced.
        orders.save(Order().apply { restaurantId = "r-7"; items = listOf(OrderItem("i-3"), pizza, pizza) }).await()
        open(orderItem = pizza)
        assertEquals("2", text(R.id.dish_details_quantity))
        assertEquals("well done", text(R.id.dish_details_comment))
        // The total comes from the line's saved quantity: 2 × 9,50 = 19,00.
        assertEquals(price("19,00"), text(R.id.dish_details_total_price))

        click(R.id.dish_details_increase_quantity)
        addToCart()

        // Only the first matching line, the one at index 1, becomes quantity 3. The second
        // identical pizza line and the i-3 line stay as they were.
        assertEquals(listOf(OrderItem("i-3"), pizza.copy(quantity = 3), pizza), storedOrder()!!.items) // only the edited line
    }

    @Test
    fun theItemSurvivesTheActivitysRecreation() {
        open()
        click("32 cm")
        click(R.id.dish_details_increase_quantity)

        // After recreation, the 32 cm price of 9,50 and quantity 2 must come back, giving 19,00.
        controller.recreate()
        until { text(R.id.dish_details_quantity) == "2" }

        assertEquals(price("9,50"), text(R.id.dish_details_item_price))
        assertEquals(price("19,00"), text(R.id.dish_details_total_price))
    }

    @Test
    fun itemsShowTheirHintsAndTheChainsItemsLinkToItsAllergenPage() {
        open("i-3")
        // Item i-3 shows its additives hint and the minimum order value notice, and hides the
        // description and food tag.
        assertEquals("Contains caffeine (10 mg/100 ml), plus deposit 0,25 €", text(R.id.dish_details_additives_hint))
        assertTrue(visible(R.id.dish_details_invalid_for_mov))
        assertFalse(visible(R.id.dish_details_item_description))
        assertFalse(visible(R.id.dish_details_food_tag))

        // An item of restaurant r-8 shows the chain's allergen link in place of the allergens
        // button. Tapping the link starts an activity with that page's address as its data.
        open("b-1", "r-8")
        assertTrue(visible(R.id.dish_details_allergens_mcdonalds))
        assertFalse(visible(R.id.dish_details_allergens_button))
        click(R.id.dish_details_allergens_mcdonalds)
        assertEquals("https://www.chain-allergens.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun anItemWithAnImageShowsItsPlaceholderUntilItIsLoaded() {
        open("i-2")

        assertTrue(visible(R.id.dish_details_item_image))
        // Compares the image's drawable by the resource id that the Robolectric shadow records it
        // was created from.
        assertEquals(R.drawable.placeholder_menu_item, shadowOf(activity.findViewById<ImageView>(R.id.dish_details_item_image).drawable).createdFromResId)
    }

    @Test
    fun anItemNoLongerOnTheMenuOrAFailedLoadShowItsError() {
        open("i-404")
        // Item i-404 shows the deleted-item dialog. Its positive button returns to the menu.
        assertEquals(activity.getString(R.string.dialog_item_deleted_message), (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString())
        dialogButton(DialogAction.POSITIVE)
        assertEquals(menu, shown())

        // open() is not used here. The earlier dialog keeps getLatestDialog non-null, which would
        // end open's wait at once, so this waits on the toast alone.
        Flow.get(activity).set(DishDetailsScreen("r-404", "i-1"))
        until { ShadowToast.shownToastCount() > 0 }
        assertEquals(activity.getString(R.string.dish_details_loading_error), ShadowToast.getTextOfLatestToast())
        // After a failed load the quantity controls stay disabled.
        assertFalse(activity.findViewById<View>(R.id.dish_details_increase_quantity).isEnabled)
    }
}
