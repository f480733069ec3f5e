/*
 * Shows one menu item's product information. On attach it reads the PackagedGoodsScreen key from
 * Flow and wires the toolbar's close icon to go back. It then loads the restaurant, finds the item
 * by id across all menu sections, and fills the toolbar title and one text view. The load's
 * subscription is held in disposables and cleared on detach.
 */
package com.taltedex.acid.presentation.screens.lmiv

import android.content.Context
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.taltedex.acid.R
import com.taltedex.acid.domain.usecases.restaurants.GetRestaurantById
import com.taltedex.acid.presentation.helpers.DrawableTinter
import com.taltedex.acid.utils.reactivex.Disposables
import com.taltedex.redpill.model.restaurant.RestaurantItem
import flow.Flow
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shows the [PackagedGoodsScreen]: the item's name and its ingredients, allergens and additives.
 */
class PackagedGoodsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val disposables = Disposables()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flow sets the key when it inflates this view for the screen; without a key, !! throws.
        val screen = Flow.getKey<PackagedGoodsScreen>(this)!!
        findViewById<Toolbar>(R.id.packaged_goods_toolbar).apply {
            navigationIcon = DrawableTinter(context).getTintedNavIcon(R.drawable.ic_close)
            setNavigationOnClickListener { Flow.get(this@PackagedGoodsView).goBack() }
        }
        disposables += RxJavaInterop.toV2Single(GetRestaurantById().call(screen.restaurantId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { restaurant -> show(restaurant.menu.sections.flatMap { it.items }.find { it.id == screen.restaurantItemId }) },
                        { findViewById<TextView>(R.id.packaged_goods_information).setText(R.string.dish_details_loading_error) }
                )
    }

    private fun show(item: RestaurantItem?) {
        findViewById<Toolbar>(R.id.packaged_goods_toolbar).title = item?.name
        val information = item?.productInformation
        // An item that is not found has no information either, so it also gets the no-information
        // text, with a null title.
        findViewById<TextView>(R.id.packaged_goods_information).text = if (information == null) {
            context.getString(R.string.packaged_goods_no_information)
        } else {
            // Only parts with non-blank text are kept, each formatted from its string resource and
            // separated by a blank line. Ingredients alone, for example, give one paragraph, and
            // all three blank give empty text.
            listOf(
                    R.string.packaged_goods_ingredients to information.ingredients,
                    R.string.packaged_goods_allergens to information.allergens.joinToString(),
                    R.string.packaged_goods_additives to information.additives.joinToString()
            ).filter { !it.second.isNullOrBlank() }.joinToString("\n\n") { context.getString(it.first, it.second) }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing before super disposes the load, so a late result cannot reach the views after
        // detach.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
