/*
 * A FrameLayout that inflates one shared state layout (title, text, image and a retry button) and
 * repaints it for three states: a custom empty state with the button hidden, and no-internet and
 * load-error states that hide the title and show the button. Each display call looks its child
 * views up again and sets every part it touches, so the most recent call decides what is shown.
 * Button taps are pushed into a PublishSubject exposed read-only as retryEvents, and only
 * observers subscribed at tap time receive them.
 */
package com.taltedex.acid.presentation.common

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.taltedex.acid.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NoContentView @JvmOverloads constructor(context: Context,
                        attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Emits one Unit per button tap and is never completed here.
     */
    private val _retryEvents = PublishSubject.create<Unit>()
    val retryEvents: Observable<Unit> = _retryEvents

    init {
        FrameLayout.inflate(context, R.layout.view_current_state_information, this)
        // Wired after inflation, because the button exists only once the layout is attached.
        findViewById<Button>(R.id.current_state_button).setOnClickListener {
            _retryEvents.onNext(Unit)
        }
    }

    fun displayNoContent(@StringRes title: Int? = null,
                         @StringRes message: Int? = null,
                         @DrawableRes image: Int) {

        findViewById<TextView>(R.id.current_state_title).set(title)
        findViewById<TextView>(R.id.current_state_text).set(message)
        findViewById<ImageView>(R.id.current_state_image).setImageResource(image)
        findViewById<Button>(R.id.current_state_button).visibility = View.GONE
    }

    fun displayNoInternet(@StringRes message: Int = R.string.hint_no_internet_error_message) {
        findViewById<TextView>(R.id.current_state_title).visibility = View.GONE
        findViewById<Button>(R.id.current_state_button).visibility = View.VISIBLE
        findViewById<TextView>(R.id.current_state_text).set(message)
        findViewById<ImageView>(R.id.current_state_image).setImageResource(
                R.drawable.ic_signal_wifi_off
        )
    }

    fun displayErrorWhileLoading(@StringRes message: Int = R.string.dialogue_generic_error_message) {
        findViewById<TextView>(R.id.current_state_title).visibility = View.GONE
        findViewById<Button>(R.id.current_state_button).visibility = View.VISIBLE
        findViewById<TextView>(R.id.current_state_text).set(message)
        findViewById<ImageView>(R.id.current_state_image).setImageResource(
                R.drawable.ic_exclamation_mark
        )
    }

    /**
     * Null hides the view, and a resource id shows it again, which undoes any GONE left by an
     * earlier state.
     */
    private fun TextView.set(@StringRes text: Int?) {
        if (text == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(text)
        }
    }
}
