/*
 * Converts a user session between its storage entity and the UserSession model, copying each field
 * across in both directions. Only a few names differ between the two sides: lastname and lastName,
 * newsletter and isSubscribedToNewsletter, and paybackNumberValid and isPaybackNumberValid. The
 * one value rule is on the read side, where a missing payback-validity flag is given a default.
 */
package com.taltedex.acid.data.storage.mappers.implementations

import com.taltedex.acid.data.storage.models.UserSessionEntity
import com.taltedex.redpill.model.user.UserSession

fun UserSessionEntity.toSession(): UserSession {
    val session = UserSession()
    session.id = id
    session.token = token
    session.addresses = addresses
    session.uri = uri
    session.comments = comments
    session.favorites = favorites
    session.orders = orders
    session.phone = phone
    session.name = name
    session.lastName = lastname
    session.createdAt = createdAt
    session.isSubscribedToNewsletter = newsletter
    session.email = email
    session.birthdate = birthdate
    session.isGuest = isGuest
    session.pushIdentifiers = pushIdentifiers
    session.paymentAgreements = paymentAgreements
    session.paybackNumber = paybackNumber
    // A null stored validity flag reads back as true, so a session with no recorded check counts
    // as having a valid payback number.
    session.isPaybackNumberValid = paybackNumberValid ?: true
    return session
}

fun UserSession.toEntity(): UserSessionEntity {
    val entity = UserSessionEntity()
    entity.id = id
    entity.token = token
    entity.addresses = addresses
    entity.uri = uri
    entity.comments = comments
    entity.favorites = favorites
    entity.orders = orders
    entity.phone = phone
    entity.name = name
    entity.lastname = lastName
    entity.createdAt = createdAt
    entity.newsletter = isSubscribedToNewsletter
    entity.email = email
    entity.birthdate = birthdate
    entity.isGuest = isGuest
    entity.pushIdentifiers = pushIdentifiers
    entity.paymentAgreements = paymentAgreements
    entity.paybackNumber = paybackNumber
    // Written back unchanged; the default for a missing value applies only when reading in
    // toSession.
    entity.paybackNumberValid = isPaybackNumberValid
    return entity
}
