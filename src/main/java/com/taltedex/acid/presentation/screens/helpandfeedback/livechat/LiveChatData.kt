/*
 * Read-only string map whose keys are LiveChatField names, reachable only through create; equality
 * and hashing follow the wrapped map's contents.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat

import java.io.Serializable

class LiveChatData private constructor(
    val hashMap: Map<String, String>
) : Map<String, String> by hashMap, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LiveChatData

        if (hashMap != other.hashMap) return false

        return true
    }

    override fun hashCode(): Int = hashMap.hashCode()

    companion object {
        fun create(vararg pairs: Pair<LiveChatField, String>): LiveChatData {
            // Keys become the enum's toString() names, so UserEmail to "a" gives the entry
            // "UserEmail" to "a"; a repeated field keeps its last value.
            return LiveChatData(pairs.toMap().mapKeys { it.key.toString() })
        }
    }
}
