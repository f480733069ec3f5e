package com.telvinor.android

import com.taltedex.acid.AcidApplication
import com.telvinor.android.common.TextProvider
import com.telvinor.android.di.components.OrderFlowComponent
import com.telvinor.android.repositories.sharedprefs.Prefs

/**
 * The app's one Application class: the acid half's graph (AcidApplication) and the order flow's
 * component.
 */
class TakeawayApplication : AcidApplication() {

    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
        TextProvider.init(this)
        orderFlowComponent = OrderFlowComponent(this)
    }

    companion object {
        private var orderFlowComponent: OrderFlowComponent? = null

        /**
         * The order flow's component; set when the application is created.
         */
        @JvmStatic
        fun getOrderFlowComponent(): OrderFlowComponent? = orderFlowComponent
    }
}
