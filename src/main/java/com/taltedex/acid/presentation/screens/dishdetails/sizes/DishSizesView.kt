/*
 * Builds one radio button per size of a dish, labelled with the size's name and formatted price.
 * Each click is reported on clicks as that size's RestaurantItem. The size whose id equals
 * preselectedItemId is checked while the buttons are built.
 */
package com.taltedex.acid.presentation.screens.dishdetails.sizes

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.taltedex.acid.presentation.helpers.PriceFormatter
import com.taltedex.redpill.model.restaurant.RestaurantItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The sizes of a dish, one of which is chosen.
 */
class DishSizesView(context: Context) : RadioGroup(context) {

    private val priceFormatter = PriceFormatter()
    private val sizeClicks = PublishSubject.create<RestaurantItem>()

    /**
     * Each size the user clicks.
     */
    val clicks: Observable<RestaurantItem> = sizeClicks

    fun bind(item: RestaurantItem, preselectedItemId: String?) {
        item.sizes.forEach { size ->
            val button = RadioButton(context).apply {
                // RadioGroup.check works by view id, so each button needs its own generated id.
                id = View.generateViewId()
                text = "${size.name}, ${priceFormatter.formatWithCurrencySymbol(size.price)}"
                setOnClickListener { sizeClicks.onNext(size) }
            }
            addView(button)
            if (size.id == preselectedItemId) {
                check(button.id)
            }
        }
    }
}
