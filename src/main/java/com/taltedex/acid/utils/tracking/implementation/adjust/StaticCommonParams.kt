/*
 * Each invocation builds a one-element list pairing app_version with a fixed integer.
 */
package com.taltedex.acid.utils.tracking.implementation.adjust

internal object StaticCommonParams : () -> List<Pair<String, Int>> {
    override fun invoke(): List<Pair<String, Int>> = listOf("app_version" to 6727)
}
