package com.telvinor.android.start

import backend.BackendStub
import com.taltedex.acid.data.api.AcidApi
import com.telvinor.android.TakeawayApplication
import org.junit.rules.ExternalResource

/**
 * Runs the backend stand-in (stubs/backend) around each test and points the app's API base URLs
 * at it.
 */
class Backend : ExternalResource() {
    private lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub.start()
        AcidApi.baseUrl = "${stub.url()}acid/"
        TakeawayApplication.getOrderFlowComponent()!!.configuration.baseUrl = "${stub.url()}telvinor/"
    }

    override fun after() = stub.stop()
}
