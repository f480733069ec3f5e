/*
 * Holds details of a user's last order, with every field defaulting to an empty string.
 */
package com.taltedex.acid.domain.lastorderinfo.model

data class LastOrderInfo(
    val userName: String = EMPTY,
    val userEmail: String = EMPTY,
    val orderId: String = EMPTY,
    val orderNumber: String = EMPTY,
    val restaurantName: String = EMPTY,
    val restaurantId: String = EMPTY
) {
    /**
     * Returns true when name or email is blank, whatever the order and restaurant fields hold.
     */
    fun isEmpty(): Boolean{
        return userName.isEmpty() || userEmail.isEmpty() ;
    }
}

private const val EMPTY = ""
