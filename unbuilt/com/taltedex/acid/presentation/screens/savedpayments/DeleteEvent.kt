/*
 * Pairs a saved payment method with whether the user approved its deletion.
 */
package com.taltedex.acid.presentation.screens.savedpayments

import com.taltedex.redpill.model.restaurant.SavedPaymentMethod

data class DeleteEvent(val savedPaymentMethod: SavedPaymentMethod, val approved: Boolean)
