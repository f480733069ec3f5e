/*
 * Robolectric tests for helpers across the app: info items and snippet ids, logged-in sessions,
 * restaurant texts in a TextView, sort filters and category order, lifecycle events and live-chat
 * data, each built directly and checked against exact values.
 */
package com.taltedex.acid

import android.widget.TextView
import com.taltedex.acid.domain.modules.SortingDomainMapperModule
import com.taltedex.acid.presentation.helpers.info.InfoItemProvider.ItemType
import com.taltedex.acid.presentation.helpers.info.InfoItemProviderImpl
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatData
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField
import com.taltedex.acid.presentation.screens.restaurantlist.DefaultSortQueryFilter
import com.taltedex.acid.presentation.screens.showAverageRating
import com.taltedex.acid.presentation.screens.showDeliveryFee
import com.taltedex.acid.presentation.screens.showDistance
import com.taltedex.acid.presentation.screens.showOrderingInformation
import com.taltedex.acid.presentation.views.activities.callbacks.ActivityLifecycleCallback
import com.taltedex.acid.utils.StringUtils
import com.taltedex.acid.utils.user.modules.UserUtilsModule
import com.taltedex.redpill.model.restaurant.Cash
import com.taltedex.redpill.model.restaurant.DeliveryFee
import com.taltedex.redpill.model.restaurant.PaymentMethod
import com.taltedex.redpill.model.restaurant.Restaurant
import com.taltedex.redpill.model.restaurant.RestaurantRating
import com.taltedex.redpill.model.user.UserSession
import com.taltedex.redpill.service.filters.NewestSortQueryFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun infoItemsUseSnippetIdsForTheLegalPages() {
        val provider = InfoItemProviderImpl()
        // Ids in screen order: named items come first and last, with snippet ids for the three
        // legal pages between them.
        assertEquals(listOf("GOOGLE_PLAY_STORE_RATING", "FACEBOOK_LINK", "BETA_TESTER", "1176", "1955", "2192", "USED_LIBRARIES"),
                provider.provideForInfoScreen().map { it.id })
        // Index 5 is the item with id "2192", so its title is the privacy policy string.
        assertEquals(R.string.privacy_policy, provider.provideForInfoScreen()[5].title)
        assertEquals(listOf("1176", "2192"), provider.provideForCheckoutScreen().map { provider.snippetId(it) })
        // An item without a snippet id must throw IllegalArgumentException; if nothing is thrown,
        // the AssertionError fails the test.
        try {
            provider.snippetId(ItemType.FACEBOOK_LINK)
            throw AssertionError("no snippet id expected")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun onlyAKnownNonGuestSessionIsLoggedIn() {
        val userUtils = UserUtilsModule().providesUserUtils(StringUtils())
        // Only UserSession(false) counts as logged in; UserSession(true), UserSession(null) and a
        // null session do not.
        assertTrue(userUtils.isLoggedIn(UserSession(false)))
        assertFalse(userUtils.isLoggedIn(UserSession(true)))
        assertFalse(userUtils.isLoggedIn(UserSession(null)))
        assertFalse(userUtils.isLoggedIn(null))
    }

    @Test
    fun restaurantTexts() {
        // One restaurant and one TextView serve all checks; each show call overwrites the text.
        val restaurant = Restaurant(distance = 1.25, deliveryFee = DeliveryFee(2.5), rating = RestaurantRating(4.46),
                minOrderValue = 10.0, paymentMethods = listOf(Cash))
        val view = TextView(context)
        showDistance(restaurant, view)
        // A distance of 1.25 is shown with one decimal, rounded to 1.3, followed by its unit.
        assertEquals("1.3 km", view.text.toString())
        showDeliveryFee(restaurant, view)
        assertEquals("Delivery fee: 2.50 €", view.text.toString())
        showAverageRating(restaurant, view)
        assertEquals("4.5", view.text.toString())
        // With the flag true, the minimum shown is 12.50: minOrderValue 10.00 plus the delivery
        // fee 2.50; with the flag false, or with a null fee, it stays 10.00.
        showOrderingInformation(restaurant, view, true)
        // Taking Cash alone adds a "Cash only" line.
        assertEquals("Minimum order: 12.50 €\nCash only", view.text.toString())

        restaurant.deliveryFee = null
        restaurant.paymentMethods = listOf(PaymentMethod("paypal", "PayPal"))
        showDeliveryFee(restaurant, view)
        assertEquals("Delivery fee: 0.00 €", view.text.toString())
        showOrderingInformation(restaurant, view, false)
        // Without Cash among the methods, the second line is "No cash payment".
        assertEquals("Minimum order: 10.00 €\nNo cash payment", view.text.toString())
        restaurant.paymentMethods = listOf(Cash, PaymentMethod("paypal", "PayPal"))
        showOrderingInformation(restaurant, view, true)
        // With Cash and another method, no payment line follows.
        assertEquals("Minimum order: 10.00 €", view.text.toString())
    }

    @Test
    fun sortFiltersAndCategoryOrder() {
        // A filter is checked through its key and value, joined as a query pair.
        assertEquals("sort_by=recommended", DefaultSortQueryFilter().let { "${it.key}=${it.value}" })
        assertEquals("sort_by=newest", NewestSortQueryFilter().let { "${it.key}=${it.value}" })
        val order = SortingDomainMapperModule().providesKnownQualifications()
        assertEquals(0, order["favourite_restaurants"])
        assertEquals(12, order["vegetarisch"])
        // Categories map to their sort position; one that is not listed gives null.
        assertEquals(null, order["burgers"])
    }

    @Test
    fun lifecycleEventsReachOnlyCurrentSubscribers() {
        val callback = ActivityLifecycleCallback()
        // This event is sent before anyone subscribes, so the later subscriber must not see it.
        callback.get().onNext("paused")
        val seen = mutableListOf<Any>()
        callback.get().subscribe { seen.add(it) }
        callback.get().onNext("resumed")
        assertEquals(listOf<Any>("resumed"), seen)
    }

    @Test
    fun liveChatDataIsKeyedByFieldNameWithTheLastValueWinning() {
        // UserName appears twice; the later value, "Bea", replaces "Ann".
        val data = LiveChatData.create(LiveChatField.UserName to "Ann", LiveChatField.UserName to "Bea", LiveChatField.OrderId to "o-1")
        assertEquals(mapOf("UserName" to "Bea", "OrderId" to "o-1"), data.hashMap)
        // Equality depends on the resulting map, not on the order in which the fields were given.
        assertEquals(LiveChatData.create(LiveChatField.OrderId to "o-1", LiveChatField.UserName to "Bea"), data)
    }
}
