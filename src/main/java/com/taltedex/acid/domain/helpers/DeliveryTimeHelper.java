package com.taltedex.acid.domain.helpers;

import com.taltedex.redpill.model.order.Order;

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

    /**
     * A cart expires once the delivery time chosen for its order has passed. A cart to deliver as
     * soon as possible (no delivery time) does not expire. The time is ISO 8601, e.g.
     * 2030-05-01T18:30:00Z.
     */
    public static boolean isCartExpires(Order order) {
        String deliveryTime = order.getDeliveryTime();
        return deliveryTime != null && !deliveryTime.isEmpty() && DateTime.parse(deliveryTime).isBeforeNow();
    }
}
