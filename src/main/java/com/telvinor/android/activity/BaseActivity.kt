package com.telvinor.android.activity

import android.content.Intent
import com.telvinor.android.Dataset
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.notification.NotificationHelper
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import javax.inject.Inject

/**
 * Base of the order flow's activities: the repositories their component injects (through
 * BaseActivity_MembersInjector) and the app's order data.
 */
abstract class BaseActivity : TakeawayActivity() {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var clientIdsRepository: ClientIdsRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    val dataset: Dataset
        get() = TakeawayApplication.getOrderFlowComponent()!!.dataset

    /**
     * When the app has lost its state (no current country), starts it over at the restaurant list
     * and finishes this activity; true then, else false.
     */
    fun restartApp(): Boolean {
        if (configRepository.country != null) {
            return false
        }
        startActivity(
            Intent(this, RestaurantListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
        return true
    }
}
