/*
 * Fields whose names become the keys of LiveChatData entries.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat

enum class LiveChatField {
    UserName, UserEmail, OrderId, OrderNumber, RestaurantId, RestaurantName
}
