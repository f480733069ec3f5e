/*
 * Loads and shows one promotion banner. onViewCreated builds the request path from the fragment's
 * arguments and the current language. It fetches the banner off the main thread, then fills the
 * two text views, shows the view and tracks it. The coroutine scope belongs to the fragment and is
 * cancelled in onDestroy. The fragment needs the arguments that newInstance sets, because
 * requireArguments throws without them.
 */
package com.telvinor.android.activity.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.analytics.AnalyticsPromotionCampaign
import com.telvinor.android.ui.widget.TakeawayTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A promotion banner: the backend's content of the given name in the current language, tracked
 * as shown on the given screen. Hidden while loading and when the backend has none.
 */
class PromotionBannerFragmentImpl : Fragment(R.layout.fragment_promotion_banner) {

    private data class PromotionBanner(val title: String, val text: String)

    private val scope = MainScope()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.visibility = View.GONE
        val component = TakeawayApplication.getOrderFlowComponent()!!
        val name = requireArguments().getString(ARG_CONTENT_NAME)
        /**
         * For the content name summer and the language iso de, the path is
         * /promotionbanner/summer?language=de.
         */
        val path = "/promotionbanner/$name?language=${component.configRepository.getCurrentLanguage().iso}"
        scope.launch {
            val banner = withContext(Dispatchers.IO) {
                // Runs the blocking request on the IO dispatcher; withContext then resumes on the
                // main thread, where views may be touched.
                component.service.get(path, PromotionBanner::class.java)
            }.successBody ?: return@launch
            view.findViewById<TakeawayTextView>(R.id.promotionBannerTitle).text = banner.title
            view.findViewById<TakeawayTextView>(R.id.promotionBannerText).text = banner.text
            view.visibility = View.VISIBLE
            component.trackingManager.track(
                AnalyticsPromotionCampaign.TITLE,
                mapOf("name" to name, "screen" to requireArguments().getSerializable(ARG_REFERRAL_SCREEN))
            )
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val ARG_CONTENT_NAME = "content_name"
        private const val ARG_REFERRAL_SCREEN = "referral_screen"

        fun newInstance(contentName: String, referralScreen: AnalyticsPromotionCampaign.BannerReferralScreen) =
            PromotionBannerFragmentImpl().apply {
                arguments = bundleOf(ARG_CONTENT_NAME to contentName, ARG_REFERRAL_SCREEN to referralScreen)
            }
    }
}
