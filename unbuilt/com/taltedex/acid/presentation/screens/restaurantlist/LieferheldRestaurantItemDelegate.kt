/*
 * Binds one standard restaurant list row to its data. It sets the click handler, the name and the
 * promoted label, passes the shared fields to the base bind, and loads the logo with a
 * placeholder. The restaurant's availability then picks one of three status displays. Open hides
 * the dimming frame and the status header. Closed dims the row and shows a bold upper-case closed
 * header. A preorder option shows an upper-case header with a day or time suffix. Each display
 * sets both the dimming frame and the header visibility itself, so a reused row view never keeps
 * an earlier state.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import com.taltedex.acid.R
import com.taltedex.acid.domain.models.restaurant.Closed
import com.taltedex.acid.domain.models.restaurant.Open
import com.taltedex.acid.domain.models.restaurant.PreorderDayAfterTomorrow
import com.taltedex.acid.domain.models.restaurant.PreorderOption
import com.taltedex.acid.domain.models.restaurant.PreorderToday
import com.taltedex.acid.domain.models.restaurant.PreorderTomorrow
import com.taltedex.acid.domain.models.restaurant.availability
import com.taltedex.acid.presentation.helpers.images.ImageLoader
import com.taltedex.acid.presentation.view.BadgeFactory
import com.taltedex.redpill.model.restaurant.Restaurant

import kotlinx.android.synthetic.main.item_restaurant_list.view.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class LieferheldRestaurantItemDelegate @Inject constructor(
        private val imageLoader: ImageLoader,
        badgeFactory: BadgeFactory) : BaseLieferheldRestaurantItemDelegate<LieferheldRestaurant>(badgeFactory) {

    override val layoutFile = R.layout.item_restaurant_list
    override val associatedDataType = LieferheldRestaurant::class.java

    override fun bind(view: View, data: LieferheldRestaurant) = with(view) {
        setOnClickListener { data.onClick(data.restaurant) }
        restaurant_name.text = data.restaurant.name
        promoted_text.visibility =
                if (data.restaurant.isPromoted) View.VISIBLE
                else View.INVISIBLE

        bind(view, data.restaurant, data.showDeliveryTimeEstimation)

        displayLogo(data.restaurant, this)

        // This when is the last expression of the with block, so it must cover every availability
        // value: Open, Closed and any PreorderOption.
        when (val availability = data.restaurant.availability) {
            Open -> displayDefault(this)
            Closed -> displayClosed(this)
            is PreorderOption -> displayPreorder(this, availability)
        }
    }

    /**
     * This overload gets a placeholder drawable instead of target sizes, unlike the recommended
     * row, which passes explicit dimensions.
     */
    private fun displayLogo(restaurant: Restaurant, view: View) = with(view) {
        imageLoader.loadImage(
                restaurant.logoUri,
                restaurant_image,
                R.drawable.placeholder_restaurant_recommended)
    }

    private fun displayClosed(view: View) = with(view) {
        dimming_frame.visibility = View.VISIBLE
        // toUpperCase without arguments uses the default locale.
        val header = context.getString(R.string.restaurant_closed).toUpperCase()
        val styledHeader = SpannableStringBuilder(header)
        // The span runs from 0 to header.length, so the whole closed header is bold.
        styledHeader.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                header.length,
                0)
        status_header.visibility = View.VISIBLE
        status_header.text = styledHeader
        status_header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_closed, 0, 0, 0)
    }

    private fun displayPreorder(view: View, availability: PreorderOption) = with(view) {
        dimming_frame.visibility = View.GONE
        val preorderText = context.getString(R.string.restaurant_preorder)
        // A label of "Preorder" and a suffix of "today 18:30" give "PREORDER TODAY 18:30", with a
        // single space between the two parts.
        val header = "$preorderText ${preorderString(context, availability)}".toUpperCase()
        val styledHeader = SpannableStringBuilder(header)
        // Only the leading "preorder" label is bold
        styledHeader.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                preorderText.length,
                0)
        status_header.visibility = View.VISIBLE
        status_header.text = styledHeader
        status_header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_preorder, 0, 0, 0)
    }

    /**
     * The day-after-tomorrow case is matched as a single object and the other two by type. Only
     * the today case formats its from value into the string.
     */
    private fun preorderString(context: Context, availability: PreorderOption) = when (availability) {
        PreorderDayAfterTomorrow -> context.getString(R.string.restaurant_preorder_after_tomorrow)
        is PreorderTomorrow -> context.getString(R.string.restaurant_preorder_tomorrow)
        is PreorderToday -> context.getString(R.string.restaurant_preorder_today, TIME_FORMAT.format(Date(availability.from)))
    }

    private fun displayDefault(view: View) = with(view) {
        dimming_frame.visibility = View.GONE
        status_header.visibility = View.GONE
    }

    companion object {
        /**
         * Date reads from as epoch milliseconds, and the time is shown as 24-hour HH:mm in the
         * default time zone, so 18:30 local time shows as 18:30.
         */
        private val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.GERMAN)
    }
}
