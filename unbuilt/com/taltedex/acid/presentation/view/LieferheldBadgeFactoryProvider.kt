/*
 * Hands out the injected badge factory wrapped in a Single that emits that same instance.
 */
package com.taltedex.acid.presentation.view

import javax.inject.Inject
import rx.Single

class LieferheldBadgeFactoryProvider @Inject constructor(private val badgeFactory: BadgeFactory) : BadgeFactoryProvider {

    override fun get(): Single<BadgeFactory> = Single.just(badgeFactory)
}
