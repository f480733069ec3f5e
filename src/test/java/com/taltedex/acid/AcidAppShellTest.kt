/*
 * Robolectric tests of the app shell: a FlowActivity started with a history of screens shows the
 * last one, steps back one screen per back press and finishes past the first; the app's scoped
 * graph must also validate.
 */
package com.taltedex.acid

import android.view.View
import android.view.ViewGroup
import com.taltedex.acid.presentation.screens.Screen
import com.taltedex.acid.presentation.views.activities.FlowActivity
import flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AcidAppShellTest {
    /**
     * A data class, so screens with equal names are equal keys in the assertions.
     */
    data class NamedScreen(val name: String) : Screen() {
        override fun getLayout() = R.layout.view_current_state_information
    }

    @Test
    fun theHostShowsTheHistoryOfItsIntentAndGoesBackThroughIt() {
        val intent = FlowActivity.newIntent(RuntimeEnvironment.getApplication(), NamedScreen("list"), NamedScreen("details"))
        val activity = Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get()
        // The screen shown is the Flow key of the content view's first child.
        fun shown() = Flow.getKey<Screen>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        assertEquals(NamedScreen("details"), shown())
        assertTrue(activity.findViewById<View>(R.id.current_state_image) != null)

        activity.onBackPressed()
        assertEquals(NamedScreen("list"), shown())
        activity.onBackPressed()
        // A back press on the first screen finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAppGraphLinksEveryBinding() {
        AcidApplication.scopedGraph.validate()
    }
}
