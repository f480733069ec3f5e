/*
 * Renders RestaurantSectionHeader items in the adapter. associatedDataType lets the adapter match
 * header items to this delegate. create inflates the header layout without attaching it to the
 * parent, and bind sets the title TextView's text from the header's string resource id.
 */
package com.taltedex.acid.presentation.screens.restaurantlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltedex.acid.R
import com.taltedex.acid.presentation.common.ItemDelegate

object RestaurantSectionHeaderItemDelegate : ItemDelegate<RestaurantSectionHeader> {
    override val associatedDataType: Class<RestaurantSectionHeader> = RestaurantSectionHeader::class.java

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_restaurant_section_header, parent, false)
        return Holder(view)
    }

    override fun bind(view: View, data: RestaurantSectionHeader) {
        view.findViewById<TextView>(R.id.restaurant_section_header_title).setText(data.title)
    }
}
