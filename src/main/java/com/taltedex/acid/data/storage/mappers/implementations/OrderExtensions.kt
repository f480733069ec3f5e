/*
 * Converts orders between the stored OrderEntity and the Order model, field by field in both
 * directions. Most fields copy straight across. The exceptions are status, which is stored as its
 * value and restored through setStatus, and the campaign-winner flag, which is stored as text and
 * parsed back. The tracking field is named trackingUrl in storage. The payment method is flattened
 * into separate payment columns on write by applyPaymentFields and rebuilt from those columns on
 * read by extractPaymentMethod, so the two helpers must agree on which columns they use.
 */
package com.taltedex.acid.data.storage.mappers.implementations

import com.taltedex.acid.data.storage.models.OrderEntity
import com.taltedex.redpill.model.order.Order
import com.taltedex.redpill.model.restaurant.PaymentMethod
import com.taltedex.redpill.model.restaurant.PaymentMethodIcon
import com.taltedex.redpill.model.restaurant.SavedPaymentMethod

fun OrderEntity.toOrder(): Order {
    val order = Order()
    order.id = id
    order.uri = uri
    order.setStatus(status)
    order.estimatedMinutes = estimatedMinutes
    order.createdAt = createdAt
    order.orderedAt = orderedAt
    order.submittedAt = submittedAt
    order.arrivingAt = arrivingAt
    order.arrivingAtIso = arrivingAtIso
    order.deliveryTime = deliveryTime
    order.deliveryMethod = deliveryMethod
    order.deliveryFee = deliveryFee
    order.paymentMethod = extractPaymentMethod(this)
    // A null stored saving flag reads back as false.
    order.isSavingPaymentMethod = isSavingPayment ?: false
    order.number = number
    order.price = price
    order.minOrderValue = minOrderValue
    order.difference = difference
    order.subtotal = subtotal
    order.couponFee = couponFee
    order.coupon = coupon
    order.userUri = userUri
    order.userId = userId
    order.isFirstOrder = isFirstOrder
    // Kotlin's String.toBoolean is true only for "true" ignoring case, so "TRUE" gives true, any
    // other text gives false, and a null column stays null.
    order.isCampaignWinner = isCampaignWinner?.toBoolean()
    order.restaurantId = restaurantId
    order.restaurantUri = restaurantUri
    order.validity = validity
    order.items = items
    order.address = address
    order.gateway = gateway
    order.gatewayOptions = gatewayOptions
    order.email = email
    order.additionalLegalRequirementsAccepted = additionalLegalRequirementsAccepted
    order.tracking = trackingUrl
    order.thirdPartyOrderId = thirdPartyOrderId
    order.paybackNumber = paybackNumber
    order.paybackAssumedBasePoints = paybackAssumedBasePoints
    order.paybackCollectedBasePoints = paybackCollectedBasePoints
    return order
}

/**
 * Rebuilds the payment method from the flattened columns, returning the plain lookup result,
 * possibly null, unless a saved method can be reconstructed.
 */
private fun extractPaymentMethod(orderEntity: OrderEntity): PaymentMethod? {
    return PaymentMethod.find(orderEntity.paymentId).let {
        // Matches the stored icon value against every PaymentMethodIcon entry, falling back to
        // UNKNOWN when none matches or the column is null.
        val icon = PaymentMethodIcon.values().find { icon ->
            icon.value == orderEntity.paymentIcon
        } ?: PaymentMethodIcon.UNKNOWN
        // Only wraps as SavedPaymentMethod when the paymentId lookup succeeded and both token and
        // label are non-blank; a found method with a blank token comes back as the plain method.
        if (it != null && !orderEntity.paymentToken.isNullOrBlank() && !orderEntity.paymentLabel.isNullOrBlank()) {
            SavedPaymentMethod(it, orderEntity.savedPaymentId, orderEntity.paymentLabel, orderEntity.paymentToken, icon)
        } else {
            it
        }
    }
}

fun Order.toEntity(): OrderEntity {
    val entity = OrderEntity()
    entity.id = id
    entity.uri = uri
    // Status is stored as its value; toOrder turns it back into a status through setStatus.
    entity.status = status.value
    entity.estimatedMinutes = estimatedMinutes
    entity.createdAt = createdAt
    entity.orderedAt = orderedAt
    entity.submittedAt = submittedAt
    entity.arrivingAt = arrivingAt
    entity.arrivingAtIso = arrivingAtIso
    entity.deliveryTime = deliveryTime
    entity.deliveryMethod = deliveryMethod
    entity.deliveryFee = deliveryFee
    // Payment columns are written only when the order has a payment method; otherwise they keep
    // the entity's defaults.
    applyPaymentFields(this, entity)
    entity.isSavingPayment = isSavingPaymentMethod
    entity.number = number
    entity.price = price
    entity.minOrderValue = minOrderValue
    entity.difference = difference
    entity.subtotal = subtotal
    entity.couponFee = couponFee
    entity.coupon = coupon
    entity.userUri = userUri
    entity.userId = userId
    entity.isFirstOrder = isFirstOrder
    // Stored as "true" or "false" text, which toOrder parses back unchanged; null stays null.
    entity.isCampaignWinner = isCampaignWinner?.toString()
    entity.restaurantId = restaurantId
    entity.restaurantUri = restaurantUri
    entity.validity = validity
    entity.items = items
    entity.address = address
    entity.gateway = gateway
    entity.gatewayOptions = gatewayOptions
    entity.email = email
    entity.additionalLegalRequirementsAccepted = additionalLegalRequirementsAccepted
    entity.thirdPartyOrderId = thirdPartyOrderId
    entity.trackingUrl = tracking
    entity.paybackNumber = paybackNumber
    entity.paybackAssumedBasePoints = paybackAssumedBasePoints
    entity.paybackCollectedBasePoints = paybackCollectedBasePoints
    return entity
}

private fun applyPaymentFields(order: Order, to: OrderEntity) {
    order.paymentMethod?.let { paymentMethod ->
        to.paymentId = paymentMethod.id
        to.paymentName = paymentMethod.name
        // Saved-method columns are written only for SavedPaymentMethod, matching
        // extractPaymentMethod, which needs token and label to rebuild one.
        if (paymentMethod is SavedPaymentMethod) {
            to.savedPaymentId = paymentMethod.savedMethodId
            to.paymentLabel = paymentMethod.label
            to.paymentToken = paymentMethod.token
            to.paymentIcon = paymentMethod.icon.value
        }
    }
}
