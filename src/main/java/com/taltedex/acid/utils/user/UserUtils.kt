/*
 * Deprecated interface declaring one login check on a nullable UserSession.
 */
package com.taltedex.acid.utils.user

import com.taltedex.redpill.model.user.UserSession

@Deprecated(message = "Utility class is unnecessary")
interface UserUtils {
    @Deprecated(message = "Unnecessary", replaceWith = ReplaceWith("session.isLoggedIn"))
    fun isLoggedIn(session: UserSession?): Boolean
}
