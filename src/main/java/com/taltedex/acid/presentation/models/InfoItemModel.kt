package com.taltedex.acid.presentation.models

import android.support.annotation.StringRes

/**
 * One row of the info screen: its id and the string resource of its title.
 */
data class InfoItemModel(val id: String, @StringRes val title: Int)
