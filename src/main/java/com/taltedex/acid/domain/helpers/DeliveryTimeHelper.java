package com.taltedex.acid.domain.helpers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DeliveryTimeHelper {
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");

    private DeliveryTimeHelper() {}

    /**
     * The time of day as shown in the time slot picker, e.g. 18:30.
     */
    public static String format(DateTime dateTime) {
        return TIME_FORMAT.print(dateTime);
    }
}
