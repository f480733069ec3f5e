/*
 * Parses stored JSON with Gson into the legacy user and address models, checking which JSON keys
 * feed which properties. It also checks how missing keys come out.
 */
package com.taltedex.acid

import com.google.gson.Gson
import com.taltedex.acid.data.storage.migration.models.LegacyUserAddress
import com.taltedex.acid.data.storage.migration.models.LegacyUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LegacyModelsTest {
    @Test
    fun readsStoredUserDataAndAddressJson() {
        val user = Gson().fromJson("""{"mToken":"t-1","mName":"Ann","mLastname":"Lee","mEmail":"ann@example.com",
            "mAddresses":"[{\"id\":\"a1\"}]","mBirthdate":"1990-01-31"}""", LegacyUserData::class.java)
        // The keys carry an m prefix in the JSON but are read through plain property names.
        assertEquals("t-1", user.token)
        assertEquals("Lee", user.lastname)
        // Addresses stay a raw JSON string and are not parsed into objects. A phone that is
        // missing from the JSON reads as null.
        assertEquals("[{\"id\":\"a1\"}]", user.addresses)
        assertNull(user.phone)

        val address = Gson().fromJson("""{"id":"a1","user_id":"u1","uri_search":"/s","address":{"city":"Berlin",
            "street_name":"Main St","street_number":"5","zipcode":"10115","latitude":52.5,"longitude":13.4}}""",
                LegacyUserAddress::class.java)
        // snake_case keys such as user_id and uri_search map to the camel-case properties. The
        // nested "address" object becomes placeAddress.
        assertEquals("u1", address.userId)
        assertEquals("/s", address.uriSearch)
        assertEquals("Berlin", address.placeAddress.city)
        assertEquals("Main St", address.placeAddress.streetName)
        assertEquals(13.4, address.placeAddress.longitude, 0.0)
    }

    @Test
    fun anAddressWithoutPlaceDetailsHasNone() {
        // Without an "address" key, placeAddress is null.
        assertNull(Gson().fromJson("""{"id":"a2"}""", LegacyUserAddress::class.java).placeAddress)
    }
}
