/*
 * Maps the current order onto one flat ORMLite table row: plain fields become their own columns,
 * while the item list, address and coupon go through JsonPersister as JSON text. Every field is
 * boxed and nullable, so an absent value is stored as NULL instead of zero or false.
 * OrderDataSource's save deletes all rows before writing one. Tables are made only in
 * AcidDatabaseHelper.onCreate, so a column added here reaches an existing database only through
 * that helper's version and onUpgrade.
 */
package com.taltedex.acid.data.storage.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.taltedex.redpill.model.address.Address
import com.taltedex.redpill.model.coupon.Coupon
import com.taltedex.redpill.model.order.OrderItem

/**
 * Stored row of the current order (see toEntity / toOrder). Items, address and coupon are kept as
 * JSON text.
 */
@DatabaseTable(tableName = "current_order")
class OrderEntity {
    /**
     * Not marked as the id, so the table has no primary key column for ORMLite, and its DAO is
     * typed with a Void id.
     */
    @DatabaseField(columnName = "id")
    var id: String? = null
    @DatabaseField(columnName = "uri")
    var uri: String? = null
    @DatabaseField(columnName = "status")
    var status: String? = null
    @DatabaseField(columnName = "estimated_minutes")
    var estimatedMinutes: Int? = null
    @DatabaseField(columnName = "created_at")
    var createdAt: String? = null
    @DatabaseField(columnName = "ordered_at")
    var orderedAt: String? = null
    @DatabaseField(columnName = "submitted_at")
    var submittedAt: String? = null
    @DatabaseField(columnName = "arriving_at")
    var arrivingAt: String? = null
    @DatabaseField(columnName = "arriving_at_iso")
    var arrivingAtIso: String? = null
    /**
     * Kept as text and parsed by DeliveryTimeHelper as ISO 8601; there, null or empty means the
     * cart never expires.
     */
    @DatabaseField(columnName = "delivery_time")
    var deliveryTime: String? = null
    @DatabaseField(columnName = "delivery_method")
    var deliveryMethod: String? = null
    @DatabaseField(columnName = "delivery_fee")
    var deliveryFee: Double? = null
    @DatabaseField(columnName = "payment_id")
    var paymentId: String? = null
    @DatabaseField(columnName = "payment_name")
    var paymentName: String? = null
    @DatabaseField(columnName = "saved_payment_id")
    var savedPaymentId: String? = null
    @DatabaseField(columnName = "payment_label")
    var paymentLabel: String? = null
    @DatabaseField(columnName = "payment_token")
    var paymentToken: String? = null
    @DatabaseField(columnName = "payment_icon")
    var paymentIcon: String? = null
    @DatabaseField(columnName = "is_saving_payment")
    var isSavingPayment: Boolean? = null
    @DatabaseField(columnName = "number")
    var number: String? = null
    @DatabaseField(columnName = "price")
    var price: Double? = null
    @DatabaseField(columnName = "min_order_value")
    var minOrderValue: Double? = null
    @DatabaseField(columnName = "difference")
    var difference: Double? = null
    @DatabaseField(columnName = "subtotal")
    var subtotal: Double? = null
    @DatabaseField(columnName = "coupon_fee")
    var couponFee: Double? = null
    /**
     * Written with Gson.toJson and read with Gson.fromJson against this field's generic type, so
     * renaming Coupon's fields changes what old rows read back unless their JSON names are kept.
     */
    @DatabaseField(columnName = "coupon", persisterClass = JsonPersister::class)
    var coupon: Coupon? = null
    @DatabaseField(columnName = "user_uri")
    var userUri: String? = null
    @DatabaseField(columnName = "user_id")
    var userId: String? = null
    @DatabaseField(columnName = "is_first_order")
    var isFirstOrder: Boolean? = null
    @DatabaseField(columnName = "is_campaign_winner")
    var isCampaignWinner: String? = null
    @DatabaseField(columnName = "restaurant_id")
    var restaurantId: String? = null
    @DatabaseField(columnName = "restaurant_uri")
    var restaurantUri: String? = null
    @DatabaseField(columnName = "validity")
    var validity: String? = null
    /**
     * Read back through the field's generic type, List<OrderItem>, so the elements come back as
     * OrderItem and not as Gson maps.
     */
    @DatabaseField(columnName = "items", persisterClass = JsonPersister::class)
    var items: List<OrderItem>? = null
    @DatabaseField(columnName = "address", persisterClass = JsonPersister::class)
    var address: Address? = null
    @DatabaseField(columnName = "gateway")
    var gateway: String? = null
    @DatabaseField(columnName = "gateway_options")
    var gatewayOptions: String? = null
    @DatabaseField(columnName = "email")
    var email: String? = null
    @DatabaseField(columnName = "additional_legal_requirements_accepted")
    var additionalLegalRequirementsAccepted: Boolean? = null
    @DatabaseField(columnName = "tracking_url")
    var trackingUrl: String? = null
    @DatabaseField(columnName = "third_party_order_id")
    var thirdPartyOrderId: String? = null
    @DatabaseField(columnName = "payback_number")
    var paybackNumber: String? = null
    @DatabaseField(columnName = "payback_assumed_base_points")
    var paybackAssumedBasePoints: Int? = null
    @DatabaseField(columnName = "payback_collected_base_points")
    var paybackCollectedBasePoints: Int? = null
}
