/*
 * Inflates generated view bindings inside a TakeawayActivity set up by Robolectric and checks that
 * their fields point at the inflated views. It also builds view trees by hand and calls bind() on
 * them, showing which views a binding requires and that a missing one fails with a
 * NullPointerException naming the full resource id. The payment-method binding needs only its
 * label; its other fields are nullable and stay null when their views are absent.
 */
package com.telvinor.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.telvinor.android.R
import com.telvinor.android.activity.TakeawayActivity
import com.telvinor.android.ui.widget.TakeawayTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    private val activity = Robolectric.buildActivity(TakeawayActivity::class.java).setup().get()

    @Test
    fun eachBindingBindsItsLayout() {
        val parent = FrameLayout(activity)
        // Each inflate gets attachToParent true, so each root is added to the shared parent in
        // list order.
        val bindings = listOf<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(
            ActivitySuccessBinding::inflate, MenuCardColophonBinding::inflate, MenuCardItemBinding::inflate,
            PaymentMethodBinding::inflate, RowBasketRestrictedTimeItemWarningBinding::inflate,
            RowBasketSimpleMessageBinding::inflate, WebviewInformationBinding::inflate
        ).map { it(activity.layoutInflater, parent, true) }
        // Comparing the roots with the parent's children in order proves every binding attached
        // its root exactly once.
        assertEquals(bindings.map { it.root }, (0 until parent.childCount).map { parent.getChildAt(it) })

        // Index 0 is the success binding and index 3 the payment binding, matching the order of
        // the list above.
        val success = bindings[0] as ActivitySuccessBinding
        assertSame(success.webview, success.root.findViewById(R.id.webview))
        assertSame(success.orderSummaryView, success.root.findViewById(R.id.orderSummaryView))
        val payment = bindings[3] as PaymentMethodBinding
        // In the full payment layout, the root view is itself the container field.
        assertSame(payment.root, payment.paymentMethodsContainer)
        // The scroll view is nullable, but the full layout has one, and its first child is the
        // logo view.
        assertSame(payment.paymentLogos, payment.paymentScroll!!.getChildAt(0))
    }

    @Test
    fun aMissingRequiredViewIsReportedByTheNameOfItsId() {
        // Only the header is present, so binding fails on the first missing required view, the
        // colophon text.
        val colophon = FrameLayout(activity).apply { addView(TakeawayTextView(activity).apply { id = R.id.menucardColophonHeader }) }
        val error = assertThrows(NullPointerException::class.java) { MenuCardColophonBinding.bind(colophon) }
        assertEquals("Missing required view with ID: com.telvinor.android:id/menucardColophonText", error.message)
    }

    @Test
    fun paymentMethodNeedsOnlyItsLabel() {
        val root = LinearLayout(activity).apply { addView(TakeawayTextView(activity).apply { id = R.id.paymentMethodLabel }) }
        val binding = PaymentMethodBinding.bind(root)
        // Logos, list and scroll are optional, so a tree holding only the label binds with all
        // three null.
        assertNull(binding.paymentLogos)
        assertNull(binding.paymentMethodList)
        assertNull(binding.paymentScroll)

        // An empty layout lacks the label, which is the one view this binding requires.
        val error = assertThrows(NullPointerException::class.java) { PaymentMethodBinding.bind(LinearLayout(activity)) }
        assertEquals("Missing required view with ID: com.telvinor.android:id/paymentMethodLabel", error.message)
    }
}
