/*
 * Builds at most three badges for a restaurant and turns one badge into a styled TextView.
 * generateFor checks the award tag, express flag, happy-hour deal and new flag in fixed order. It
 * appends the shared prebuilt badges, or a deal badge formatted for that restaurant, and then
 * keeps only the first three. createView inflates view_badge and applies only the optional fields
 * the badge actually carries.
 */
package com.taltedex.acid.presentation.view

import android.content.Context
import android.content.res.Resources
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltedex.acid.R
import com.taltedex.acid.domain.models.restaurant.happyHourDeal
import com.taltedex.acid.presentation.view.model.Badge
import com.taltedex.redpill.model.restaurant.Restaurant
import javax.inject.Inject

class LieferheldBadgeFactory @Inject constructor(context: Context) : BadgeFactory {

    private val resources: Resources = context.resources

    private val awarded = Badge(
        textRes = R.string.restaurant_award_badge,
        iconRes = R.drawable.ic_award,
        textColorRes = R.color.badge_text_color,
        badgeBackgroundRes = R.drawable.awarded_badge_background)

    private val express = Badge(
        textRes = R.string.restaurant_express_badge,
        textColorRes = R.color.white_badge_text_color,
        badgeBackgroundRes = R.drawable.default_badge_background)

    /**
     * Yields null unless the happy-hour deal, its discount and the discount's value are all
     * present. A new Badge is built on each call because its text embeds that value.
     */
    private fun deal(restaurant: Restaurant): Badge? {
        restaurant.happyHourDeal?.discount?.value?.let {
            return Badge(
                text = resources.getString(R.string.restaurant_deal_badge, it),
                textColorRes = R.color.white_badge_text_color,
                badgeBackgroundRes = R.drawable.default_badge_background)
        }

        return null
    }

    private val newBadge = Badge(
        textRes = R.string.restaurant_new_badge,
        textColorRes = R.color.white_badge_text_color,
        badgeBackgroundRes = R.drawable.default_badge_background)

    /**
     * The order of checks sets priority under BADGE_LIMIT. A restaurant that is awarded, express,
     * on a deal and new gets the awarded, express and deal badges, and the new badge is dropped.
     */
    override fun generateFor(restaurant: Restaurant): List<Badge> {
        return mutableListOf<Badge>().apply {
            if (restaurant.tags.contains("lh_award")) {
                add(awarded)
            }
            if (restaurant.isExpress) {
                add(express)
            }
            deal(restaurant)?.let { add(it) }
            if (restaurant.isNew) {
                add(newBadge)
            }
        }.take(BADGE_LIMIT)
    }

    override fun createView(from: Badge, parent: ViewGroup, layoutInflater: LayoutInflater): View {
        // Passing false for attachToRoot returns the inflated view without adding it to parent.
        val textView = layoutInflater.inflate(R.layout.view_badge, parent, false) as TextView

        with(from) {
            textColorRes?.let {
                textView.setTextColor(ContextCompat.getColor(parent.context, it))
            }
            // text is set before textRes, so when both are present the resource string overwrites
            // the literal text.
            text?.run(textView::setText)
            textRes?.let(textView::setText)
            badgeBackgroundRes?.let(textView::setBackgroundResource)
            // The icon goes in the left compound drawable slot, and the zeros leave top, right and
            // bottom without drawables.
            iconRes?.run { textView.setCompoundDrawablesWithIntrinsicBounds(this, 0, 0, 0) }
        }

        return textView
    }

    companion object {
        private const val BADGE_LIMIT = 3
    }
}
