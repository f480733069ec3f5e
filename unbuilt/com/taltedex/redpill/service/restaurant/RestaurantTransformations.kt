/*
 * Maps the backend restaurant model into the app's Restaurant model through extension functions.
 * DowantRestaurant.transform is the entry point; it fills a new Restaurant by calling the smaller
 * transforms for availability, payment methods, delivery, rating, address and offers. Missing
 * inputs become empty strings, empty lists, zero, default-constructed objects or fallback statuses
 * rather than null, with deliveryFee as the one field here that is set to null.
 */
package com.taltedex.redpill.service.restaurant

import com.taltedex.redpill.backend.model.dowant.newrestaurant.Availability
import com.taltedex.redpill.backend.model.dowant.newrestaurant.AvailabilityStatus
import com.taltedex.redpill.backend.model.dowant.newrestaurant.Delivery
import com.taltedex.redpill.backend.model.dowant.newrestaurant.DeliveryStatus
import com.taltedex.redpill.backend.model.dowant.newrestaurant.DowantRestaurant
import com.taltedex.redpill.backend.model.dowant.newrestaurant.Offer
import com.taltedex.redpill.backend.model.dowant.newrestaurant.PaymentType
import com.taltedex.redpill.backend.model.dowant.newrestaurant.Rating
import com.taltedex.redpill.model.address.Address
import com.taltedex.redpill.model.restaurant.AvailabilityRange
import com.taltedex.redpill.model.restaurant.DeliveryFee
import com.taltedex.redpill.model.restaurant.Discount
import com.taltedex.redpill.model.restaurant.PaymentMethod
import com.taltedex.redpill.model.restaurant.Restaurant
import com.taltedex.redpill.model.restaurant.RestaurantOffer
import com.taltedex.redpill.model.restaurant.RestaurantRating

fun Availability.transform(): AvailabilityRange = AvailabilityRange().apply {
    start = this@transform.start
    end = this@transform.end
}

/**
 * A null list yields an empty list; otherwise each element is converted in order, so a list of two
 * availabilities becomes two ranges in the same order.
 */
fun List<Availability>?.transform(): List<AvailabilityRange>
        = this?.map { it.transform() } ?: emptyList()

/**
 * Compares the string with each DeliveryStatus value and takes the first match; any string that
 * equals no value falls back to CANNOT_DELIVER.
 */
fun String.toDeliveryStatus(): DeliveryStatus
        = DeliveryStatus.values().firstOrNull { this == it.value } ?: DeliveryStatus.CANNOT_DELIVER

/**
 * Both fields are always written, so a missing delivery block clears any earlier fee and marks the
 * restaurant as unable to deliver.
 */
fun Restaurant.setDelivery(delivery: Delivery?) {
    if (delivery != null) {
        deliveryStatus = delivery.status.toDeliveryStatus()
        deliveryFee = delivery.fee.transform()
    } else {
        deliveryStatus = DeliveryStatus.CANNOT_DELIVER
        deliveryFee = null
    }
}

/**
 * Accepts a null receiver and compares it like any other string; with no match the status falls
 * back to CANNOT_ORDER.
 */
fun String?.toStatus(): AvailabilityStatus
        = AvailabilityStatus.values().firstOrNull { this == it.value } ?: AvailabilityStatus.CANNOT_ORDER

/**
 * Payment types whose id PaymentMethod.find does not resolve are dropped, so three types with one
 * unknown id give two methods; a null list gives none.
 */
fun List<PaymentType>?.transformPaymentMethods(): List<PaymentMethod>
        = this?.mapNotNull { PaymentMethod.find(it.id) } ?: emptyList()

fun com.taltedex.redpill.backend.model.dowant.newrestaurant.DeliveryFee.transform(): DeliveryFee = DeliveryFee().apply {
    threshold = this@transform.threshold
    amount = this@transform.amount
    applyAlways = this@transform.applyAlways
}

/**
 * A null rating is replaced by a default Rating, so a missing rating still produces a
 * RestaurantRating filled from that default's average and star counts.
 */
fun Rating?.transform(): RestaurantRating = (this ?: Rating()).let {
    RestaurantRating().apply {
        average = it.average
        star1 = it.star1
        star2 = it.star2
        star3 = it.star3
        star4 = it.star4
        star5 = it.star5
    }
}

/**
 * As with rating, a null address is replaced by a default backend Address before its fields are
 * copied.
 */
fun com.taltedex.redpill.backend.model.dowant.newrestaurant.Address?.transform(): Address
        = (this ?: com.taltedex.redpill.backend.model.dowant.newrestaurant.Address()).let {
    Address().apply {
        streetName = it.streetName
        streetNumber = it.streetNumber
        zipCode = it.zipCode
        city = it.city
        district = it.district
        country = it.country
        phone = it.phone
        latitude = it.latitude
        longitude = it.longitude
    }
}

/**
 * Each map entry becomes one offer whose id is the map key. Only the first availability range of
 * an offer is kept, and an offer with no ranges, or a null list, gets an empty AvailabilityRange.
 * A null map yields no offers.
 */
fun Map<String, Offer>?.transformOffers(): List<RestaurantOffer> = (this ?: emptyMap()).map {
    RestaurantOffer().apply {
        id = it.key
        title = it.value.title
        description = it.value.description
        discount = it.value.discount.transform()
        availability = it.value.availability.transform().firstOrNull() ?: AvailabilityRange()
        category = it.value.category
    }
}

fun com.taltedex.redpill.backend.model.dowant.newrestaurant.Discount.transform(): Discount = Discount().apply {
    type = this@transform.type
    value = this@transform.value.toDouble()
}

fun DowantRestaurant.transform(): Restaurant {
    val dowantRestaurant = this

    return Restaurant().apply {

        id = dowantRestaurant.id
        backgroundImage = dowantRestaurant.backgroundImage ?: ""

        name = dowantRestaurant.info?.name ?: ""
        logoUri = dowantRestaurant.info?.logoUri ?: ""
        categories = dowantRestaurant.info?.categoryGroups ?: emptyList()
        tags = dowantRestaurant.info?.tags ?: emptyList()
        // When info is missing, toStatus receives null and the status comes from its matching or
        // fallback rule.
        availabilityStatus = dowantRestaurant.info?.availabilityStatus.toStatus()
        paymentMethods = dowantRestaurant.paymentMethods.transformPaymentMethods()

        openingTimes = dowantRestaurant.openingTimes.transform()
        preorderTimes = dowantRestaurant.preOrderingTimes.transform()
        timezone = dowantRestaurant.timezone ?: "Europe/Berlin"

        distance = dowantRestaurant.distance ?: 0.0

        minOrderValue = dowantRestaurant.minimumOrderValue ?: 0.0

        // Sets deliveryStatus and deliveryFee on this Restaurant, including the fallback when
        // delivery is absent.
        setDelivery(dowantRestaurant.delivery)
        rating = dowantRestaurant.rating.transform()
        address = dowantRestaurant.address.transform()

        chainId = dowantRestaurant.info?.chainId ?: ""
        chainName = dowantRestaurant.info?.chainName ?: ""

        companyName = dowantRestaurant.general?.companyName ?: ""
        companyEmail = dowantRestaurant.general?.companyEmail ?: ""
        owner = dowantRestaurant.general?.owner ?: ""
        managingDirectors = dowantRestaurant.general?.managingDirectors ?: ""
        faxNumber = dowantRestaurant.general?.faxNumber ?: ""
        taxNumber = dowantRestaurant.general?.taxNumber ?: ""
        invoiceAddress = dowantRestaurant.general?.invoiceAddress ?: ""
        registrationNumber = dowantRestaurant.general?.registrationNumber ?: ""
        registrationCourt = dowantRestaurant.general?.registrationCourt ?: ""
        description = dowantRestaurant.general?.description ?: ""

        offers = dowantRestaurant.offers.transformOffers()

        // The menu is set only when sections, items, selections and options are all present;
        // otherwise setMenu is not called. Popular items and signature dishes are passed without
        // any null check of their own.
        with(dowantRestaurant) {
            if( sections != null &&
                items != null &&
                selections != null &&
                options != null ){
                setMenu(sections,
                        items,
                        selections,
                        options,
                        popularItems,
                        signatureDishes)
            }
        }

    }
}
