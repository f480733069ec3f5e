package com.taltedex.redpill.model.user;

public class UserSession {
    private Boolean guest;

    public UserSession(Boolean guest) {
        this.guest = guest;
    }

    /**
     * Null when the session does not know whether its user is a guest.
     */
    public Boolean isGuest() {
        return guest;
    }
}
