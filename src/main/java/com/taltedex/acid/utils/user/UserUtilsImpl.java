package com.taltedex.acid.utils.user;

import com.taltedex.acid.utils.StringUtils;
import com.taltedex.redpill.model.user.UserSession;

import javax.inject.Inject;

/**
 * Utility class for performing operations regarding the UserSession object
 * A User Session with null data will be considered as a non logged in session
 *
 */
public class UserUtilsImpl implements UserUtils {
    private final StringUtils stringUtils;

    @Inject
    public UserUtilsImpl(final StringUtils stringUtils) {
        this.stringUtils = stringUtils;
    }

    @Override
    public boolean isLoggedIn(final UserSession userSession) {
        // isGuest() returns a Boolean that may be null. A null session, an unknown guest flag and
        // a guest all count as not logged in.
        return userSession != null && userSession.isGuest() != null && !userSession.isGuest();
    }

}
