package com.taltedex.acid.domain.helpers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DateTimeUtility {

    private DateTimeUtility() {}

    /**
     * Reads an ISO 8601 time in UTC, e.g. 2030-05-01T18:30:00Z, as a DateTime in UTC.
     */
    public static DateTime fromUTCStringToUTCDateTime(String utcTime) {
        return new DateTime(utcTime, DateTimeZone.UTC);
    }
}
