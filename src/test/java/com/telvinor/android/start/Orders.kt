package com.telvinor.android.start

import android.os.Looper.getMainLooper
import androidx.lifecycle.ViewModelProvider
import com.telvinor.android.activity.SuccessActivity
import com.telvinor.android.core.successpage.SuccessPageViewModel
import com.telvinor.android.data.Choice
import com.telvinor.android.data.Product
import com.telvinor.android.data.ProductSize
import com.telvinor.android.deprecateddata.Order
import java.math.BigDecimal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Orders as checkout hands them to the success screen, from restaurant 1234 of the backend
 * stand-in, and the screen opened with one.
 */
object Orders {
    fun product(sizeId: String, name: String, sizeName: String, price: String, choice: String? = null, remark: String? = null) =
        Product().apply {
            this.name = name
            sizesList = arrayListOf(ProductSize().apply { sizeid = sizeId; this.name = sizeName; deliveryPrice = BigDecimal(price) })
            selectedChoices = ArrayList(listOfNotNull(choice?.let {
                Choice().apply { choiceID = "c-$it"; this.name = it; deliveryPrice = BigDecimal("0.50") }
            }))
            this.remark = remark
        }

    /** Two small pizzas with cheese (the second with a remark) and a cola: 13.00 for delivery. */
    val products = listOf(
        product("11", "Pizza", "Small", "5.00", "Cheese"),
        product("11", "Pizza", "Small", "5.00", "Cheese", "No onions"),
        product("21", "Cola", "0.33 l", "2.00")
    )

    fun order(
        deliveryMethod: String = "0",
        foodTrackUrl: String? = "https://track.web-host.example/orders/A-17",
        shareFoodTrackUrl: String? = "https://track.web-host.example/s/A-17"
    ) = Order("A-17", "1234", deliveryMethod, products, foodTrackUrl, shareFoodTrackUrl, "ref-A-17")

    /** Opens the screen and waits until the order's data and the tipping answer are shown. */
    fun open(order: Order = order()): ActivityController<SuccessActivity> {
        val intent = SuccessActivity.newIntent(RuntimeEnvironment.getApplication(), "1234", order, false, true)
        val controller = Robolectric.buildActivity(SuccessActivity::class.java, intent).setup()
        val viewModel = ViewModelProvider(controller.get()).get(SuccessPageViewModel::class.java)
        waitFor { viewModel.driverTippingEnabled.value != null }
        return controller
    }

    fun waitFor(condition: () -> Boolean) {
        repeat(2000) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }
}
