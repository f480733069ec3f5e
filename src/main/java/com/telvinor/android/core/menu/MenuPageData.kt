/*
 * Bundles what the menu page shows; impressum stays null when it was skipped or failed.
 */
package com.telvinor.android.core.menu

import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.restaurant.model.Restaurant

data class MenuPageData(val menu: Menu, val restaurant: Restaurant, val impressum: ImpressumUiModel?)
