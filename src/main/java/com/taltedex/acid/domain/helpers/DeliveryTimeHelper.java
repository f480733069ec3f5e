package com.taltedex.acid.domain.helpers;

import com.taltedex.redpill.model.order.Order;
import com.taltedex.redpill.model.restaurant.AvailabilityRange;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DeliveryTimeHelper {
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");
    private static final int SLOT_MINUTES = 15;

    private DeliveryTimeHelper() {}

    /**
     * The time of day as shown in the time slot picker, e.g. 18:30.
     */
    public static String format(DateTime dateTime) {
        return TIME_FORMAT.print(dateTime);
    }

    /**
     * A cart expires once the delivery time chosen for its order has passed. A cart to deliver as
     * soon as possible (no delivery time) does not expire. The time is ISO 8601, e.g.
     * 2030-05-01T18:30:00Z.
     */
    public static boolean isCartExpires(Order order) {
        String deliveryTime = order.getDeliveryTime();
        return deliveryTime != null && !deliveryTime.isEmpty() && DateTime.parse(deliveryTime).isBeforeNow();
    }

    /**
     * The times a preorder can be delivered at: each quarter of an hour from the start to the end of
     * each of the restaurant's preorder times that has not passed yet, in the times' own offset.
     */
    public static List<DateTime> getPossibleDeliveryTimes(List<AvailabilityRange> preorderTimes) {
        List<DateTime> times = new ArrayList<>();
        for (AvailabilityRange range : preorderTimes) {
            DateTime end = DateTime.parse(range.getEnd());
            for (DateTime time = DateTime.parse(range.getStart()); !time.isAfter(end); time = time.plusMinutes(SLOT_MINUTES)) {
                if (time.isAfterNow()) {
                    times.add(time);
                }
            }
        }
        return times;
    }

    /**
     * Calendar days from now's date to the date of dateTime, each in its own zone: 1 for any time
     * tomorrow.
     */
    public static long daysInBetween(DateTime dateTime, DateTime now) {
        return Days.daysBetween(now.toLocalDate(), dateTime.toLocalDate()).getDays();
    }

    /**
     * A delivery time as the order keeps it, ISO 8601, e.g. 2030-05-01T18:30:00Z for a time in UTC.
     */
    public static String formatAsDeliveryTime(DateTime dateTime) {
        return ISODateTimeFormat.dateTimeNoMillis().print(dateTime);
    }
}
