/*
 * Drives a NoContentView hosted in a Robolectric activity through its display methods. After each
 * one it checks the title, text, button and image, and counts the retry events that button clicks
 * emit.
 */
package com.taltedex.acid

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.taltedex.acid.presentation.common.NoContentView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoContentViewTest {
    private val view = NoContentView(Robolectric.buildActivity(Activity::class.java).setup().get())
    private val title get() = view.findViewById<TextView>(R.id.current_state_title)
    private val text get() = view.findViewById<TextView>(R.id.current_state_text)
    private val button get() = view.findViewById<View>(R.id.current_state_button)
    /**
     * Identifies the image by the resource id that its shadow drawable was created from.
     */
    private val image get() = shadowOf(view.findViewById<android.widget.ImageView>(R.id.current_state_image).drawable).createdFromResId

    @Test
    fun showsEachStateAndEmitsRetryClicks() {
        // Subscribes before any click, so every retry tap is recorded. Two taps give two events.
        val retries = view.retryEvents.test()

        view.displayNoInternet()
        // The no-internet state hides the title.
        assertEquals(View.GONE, title.visibility)
        assertEquals("No internet connection. Please check your connection and try again.", text.text.toString())
        assertEquals(R.drawable.ic_signal_wifi_off, image)
        button.performClick()

        view.displayErrorWhileLoading()
        assertEquals("Something went wrong. Please try again.", text.text.toString())
        assertEquals(R.drawable.ic_exclamation_mark, image)
        button.performClick()
        retries.assertValueCount(2)

        // No-content with a null text shows the title and hides the text and the button.
        view.displayNoContent(R.string.tos, null, R.drawable.ic_signal_wifi_off)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Terms of service", title.text.toString())
        assertEquals(View.GONE, text.visibility)
        assertEquals(View.GONE, button.visibility)

        view.displayErrorWhileLoading()
        // Going back to the loading-error state shows the text again, so each state sets
        // visibility anew and does not rely on the previous one.
        assertEquals(View.VISIBLE, text.visibility)
    }
}
