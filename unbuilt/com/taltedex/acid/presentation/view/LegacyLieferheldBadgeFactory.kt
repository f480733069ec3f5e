/*
 * Extends the parent restaurant badge factory with two extra badges and replaces its promoted and
 * happy-hour badges. generateFor starts from the parent's badge list and copies it into a mutable
 * list. It then appends an award icon when the restaurant is tagged lh_award and an express badge
 * when isExpress is set, in that order. The two overrides only change how those badges look.
 */
package com.taltedex.acid.presentation.view

import android.content.Context
import com.taltedex.acid.R
import com.taltedex.acid.presentation.view.model.Badge
import com.taltedex.acid.presentation.view.model.ForScreen
import com.taltedex.acid.presentation.view.model.IconBadge
import com.taltedex.acid.presentation.view.model.PromotedBadge
import com.taltedex.redpill.model.restaurant.Restaurant
import javax.inject.Inject

internal class LegacyLieferheldBadgeFactory @Inject
constructor(context: Context) : RestaurantBadgeFactory(context) {

    override fun generateFor(restaurant: Restaurant): List<Badge> {
        // Copying with toMutableList leaves the parent's returned list untouched. No limit is
        // applied here, so the result can be up to two badges longer than the parent's.
        return with(super.generateFor(restaurant).toMutableList()) {
            if (restaurant.tags.contains("lh_award")) {
                add(lieferheldAward())
            }
            if (restaurant.isExpress) {
                add(express())
            }
            this
        }
    }

    private fun lieferheldAward(): IconBadge {
        return IconBadge(R.drawable.badge_award_old, R.color.transparent)
    }

    private fun express(): Badge {
        return Badge(iconRes = R.drawable.ic_express,
            badgeColorRes = R.color.badge_deal,
            expect = arrayOf(ForScreen.RESTAURANT_LIST))
    }

    override fun promoted(): PromotedBadge {
        return PromotedBadge(iconRes = R.drawable.ic_banner_feedback)
    }

    // The value is the format argument of the percent string, so 15.0 is formatted by that
    // resource's pattern.
    override fun happyHourDeal(value: Double): Badge {
        return Badge(text = res.getString(R.string.percent, value),
            textColorRes = R.color.badge_deal,
            iconRes = R.drawable.deal_badge,
            badgeBackgroundRes = R.drawable.restaurant_badge_border)
    }
}
