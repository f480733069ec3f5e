package com.taltedex.acid.presentation.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.taltedex.acid.presentation.screens.Screen
import com.taltedex.acid.presentation.views.viewgroups.CustomAnimatable
import flow.Direction
import flow.Flow
import flow.History
import flow.KeyChanger
import flow.KeyDispatcher
import flow.KeyParceler
import flow.State
import flow.TraversalCallback
import java.io.Serializable

/**
 * Hosts the acid screens: installs Flow, which starts from the history in the Intent (see
 * [newIntent]), and shows each [Screen] key by inflating its layout.
 */
class FlowActivity : AppCompatActivity(), KeyChanger {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Flow.configure(newBase, this)
                .keyParceler(ScreenParceler)
                .dispatcher(KeyDispatcher.configure(this, this).build())
                .install())
    }

    override fun changeKey(outgoingState: State?, incomingState: State, direction: Direction,
                           incomingContexts: Map<Any, Context>, callback: TraversalCallback) {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val outgoing = content.getChildAt(0)
        outgoingState?.save(outgoing)
        val screen = incomingState.getKey<Screen>()
        val view = LayoutInflater.from(incomingContexts[screen]).inflate(screen.layout, content, false)
        incomingState.restore(view)
        // A screen that animates itself slides in when it is opened and out when it is left by
        // going back; an animated view that is removed is drawn until its animation ends.
        if (direction == Direction.BACKWARD && outgoing is CustomAnimatable) outgoing.startAnimation(outgoing.getOutAnimation())
        setContentView(view)
        if (direction == Direction.FORWARD && view is CustomAnimatable) view.startAnimation(view.getInAnimation())
        callback.onTraversalCompleted()
    }

    override fun onBackPressed() {
        if (!Flow.get(this).goBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Keeps a screen key in a Bundle, for the Intent and the saved state.
     */
    private object ScreenParceler : KeyParceler {
        override fun toParcelable(key: Any): Parcelable = Bundle().apply { putSerializable("screen", key as Serializable) }

        override fun toKey(parcelable: Parcelable): Any = (parcelable as Bundle).getSerializable("screen")!!
    }

    companion object {
        /**
         * Opens the screens in this order, the last one on top.
         */
        fun newIntent(context: Context, vararg screens: Screen): Intent = Intent(context, FlowActivity::class.java).also {
            Flow.addHistory(it, History.emptyBuilder().pushAll(screens.toList()).build(), ScreenParceler)
        }
    }
}
