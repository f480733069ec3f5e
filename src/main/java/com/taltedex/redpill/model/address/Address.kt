/*
 * A mutable, serializable delivery address; each part defaults to the empty string.
 */
package com.taltedex.redpill.model.address

import java.io.Serializable

data class Address(
        var streetName: String = "",
        var zipCode: String = "",
        var city: String = ""
) : Serializable
