/*
 * Covers Address's one-line formatting and its per-type extra-address JSON. `address` builds an
 * Address with only street, house number and city set. The formatting tests show that null or
 * empty parts are dropped together with their separator, and that the boolean argument decides
 * whether ", city" is appended. The JSON tests compare exact strings, spacing included, for each
 * address type code, then parse an escaped result with Gson to check that it is valid JSON.
 */
package com.telvinor.android.data

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class AddressTest {
    private fun address(street: String?, number: String?, city: String?) =
        Address().apply { this.street = street; houseNumber = number; this.city = city }

    @Test
    fun formatsStreetNumberAndCity() {
        assertEquals("Main 5, Town", address("Main", "5", "Town").getFormattedAddress(null, true))
    }

    @Test
    fun formattingSkipsEmptyPartsAndAddsTheCityOnlyWithTheComma() {
        assertEquals("Main 5", address("Main", "5", "Town").getFormattedAddress(null, false))
        // An empty street drops the street and its space, leaving "5, Town".
        assertEquals("5, Town", address("", "5", "Town").getFormattedAddress(null, true))
        assertEquals("Main, Town", address("Main", null, "Town").getFormattedAddress(null, true))
        // With both street and number empty, the city stands alone without a leading comma.
        assertEquals("Town", address(null, "", "Town").getFormattedAddress(null, true))
    }

    @Test
    fun extraAddressJsonHoldsTheFieldsOfEachAddressType() {
        val a = Address().apply {
            companyName = "ACME"; entrance = "B"; stock = "2"; door = "7"; flatNumber = "12"
            accessCode = "4711"; floor = "3"; apartmentName = "Rose"; intercom = "Lee"
        }
        // Every expected string starts with the company name, and they are compared as text, so
        // the spaces around each colon matter.
        val company = "{\"companyname\" : \"ACME\""
        // The type code serves as the assertion message, so a failure names the type; type "99"
        // yields only the company name.
        mapOf(
            "5" to "$company,\"entrance\" : \"B\",\"stock\" : \"2\",\"door\" : \"7\"}",
            "180" to "$company,\"flatnumber\" : \"12\",\"accesscode\" : \"4711\",\"floor\" : \"3\"}",
            "2" to "$company,\"floor\" : \"3\"}",
            "45" to "$company,\"entrance\" : \"B\",\"floor\" : \"3\",\"apartmentname\" : \"Rose\"}",
            "184" to "$company,\"entrance\" : \"B\",\"floor\" : \"3\",\"apartmentname\" : \"Rose\",\"intercom\" : \"Lee\"}",
            "181" to "$company,\"floor\" : \"3\"}",
            "99" to "$company}"
        ).forEach { (type, json) -> assertEquals(type, json, a.getExtraAddressJSON(type, false)) }
        // with a floor drop-down the floor is not sent as text
        assertEquals("$company}", a.getExtraAddressJSON("2", true))
    }

    @Test
    fun extraAddressJsonEscapesValuesAndSendsUnsetOnesEmpty() {
        // The name holds an apostrophe, double quotes, a backslash, a newline, a tab and a control
        // character; a parse and round trip succeeds only if each one is escaped.
        val name = "Joe's \"Pizza\"\\\n\t\u0001"
        val json = JsonParser.parseString(Address().apply { companyName = name }.getExtraAddressJSON("181", false)).asJsonObject
        assertEquals(name, json["companyname"].asString)
        // Type "181" sends a floor field, and when no floor is set it is sent as an empty string,
        // not left out.
        assertEquals("", json["floor"].asString)
    }
}
