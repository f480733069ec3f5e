/*
 * Covers the in-app web pages and the restaurant review dialog. The page fragment loads a URL and
 * shows a progress bar until the page is ready. It hands PDF links and downloads to other apps.
 * The review dialog falls back to its own page when it has no URL. A plain fragment activity hosts
 * the fragment under a tag, so the WebView can be found again after the activity is recreated.
 */
package com.telvinor.android.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.telvinor.android.R
import com.telvinor.android.activity.content.WebViewFragment
import com.telvinor.android.activity.dialog.ReviewRestaurantDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val page = "https://pages.test/terms.html"
    /**
     * Built and set up when the test instance is created, so each test gets its own host.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    private fun showFragment(): WebView {
        // commitNow adds the fragment synchronously, so its view exists when webView() looks it
        // up.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebViewFragment.newInstance(page), "page").commitNow()
        return webView()
    }

    /**
     * Looks the fragment up by tag on every call, so after a recreate it finds the restored
     * instance.
     */
    private fun webView() = host.get().supportFragmentManager.findFragmentByTag("page")!!.requireView().findViewById<WebView>(R.id.webview)

    private fun assertOpensElsewhere(url: String) {
        // Consumes the next started intent, which must be a view intent for the given URL.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(url), intent.data)
    }

    @Test
    fun fragmentShowsItsUrlAlsoWhenRecreated() {
        assertEquals(page, shadowOf(showFragment()).lastLoadedUrl)
        assertTrue(webView().settings.javaScriptEnabled)

        host.recreate()
        // The restored fragment loads the same page again.
        assertEquals(page, shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun progressBarGivesWayToThePageAt100Percent() {
        val web = showFragment()
        val progress = host.get().findViewById<ProgressBar>(R.id.webViewProgressBar)
        // Below 100 the page stays invisible behind the progress bar.
        shadowOf(web).webChromeClient.onProgressChanged(web, 99)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.INVISIBLE, web.visibility)

        // At 100 the bar is removed from the layout and the page is shown.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun pdfLinksAndDownloadsOpenInAnotherApp() {
        val web = showFragment()
        val client = shadowOf(web).webViewClient
        // An ordinary page stays in the web view and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://pages.test/privacy.html"))
        assertNull(shadowOf(host.get()).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(web, "https://pages.test/terms.pdf"))
        assertOpensElsewhere("https://pages.test/terms.pdf")

        // A download is passed to another app by its URL; here the mime type is a zip.
        shadowOf(web).downloadListener.onDownloadStart("https://pages.test/menu.zip", "agent", "", "application/zip", 10)
        assertOpensElsewhere("https://pages.test/menu.zip")
    }

    @Test
    fun reviewDialogShowsTheGivenPageWithJavaScript() {
        val activity = Robolectric.buildActivity(TakeawayActivity::class.java).setup().get()
        val dialog = ReviewRestaurantDialog(activity, "https://reviews.test/rate?r=7").apply { show() }
        val web = dialog.findViewById<WebView>(R.id.webview)!!
        assertEquals("https://reviews.test/rate?r=7", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // Only the adjust bits of the soft input mode are compared, so other flags in the mode do
        // not matter.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
            dialog.window!!.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
        // Back cancels the dialog, but touching outside it does not.
        assertTrue(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }

    @Test
    fun reviewDialogFallsBackToItsOwnPageWithoutUrl() {
        val activity = Robolectric.buildActivity(TakeawayActivity::class.java).setup().get()
        // Both a null and an empty URL make the dialog load its own page.
        listOf(null, "").forEach { url ->
            val dialog = ReviewRestaurantDialog(activity, url).apply { show() }
            val loaded = shadowOf(dialog.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            // The loaded URL is the failure message, so a mismatch shows what was actually loaded.
            assertTrue(loaded, loaded.startsWith("http://vote.dev.example/vote.php?"))
            dialog.dismiss()
        }
    }
}
