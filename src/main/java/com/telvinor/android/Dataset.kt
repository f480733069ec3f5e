package com.telvinor.android

import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.repositories.enums.OrderMode

/**
 * The app's order data that activities share: the current order mode (as
 * OrderModeAndOrderFlowRepository holds it) and the remarks the user wrote for products.
 */
class Dataset(private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository) {

    val orderMode: OrderMode
        get() = orderModeAndOrderFlowRepository.orderMode

    /**
     * The user's remark for each product in the baskets, by product and choices ids.
     */
    val productRemarkMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Names the screen the user is on in the app's log, which crash reports carry.
     */
    fun setCrashlyticsTracking(screen: String) {
        TakeawayLog.log("Screen: $screen")
    }
}
