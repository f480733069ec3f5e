/*
 * Models one delivery-day choice (ASAP, today or tomorrow) with a display label and a list of
 * delivery hours. Each hour keeps its time and a label rendered by DeliveryTimeHelper. The
 * descriptor constants also serve as keys in the picker's DataSubject and as its NumberPicker
 * values.
 */
package com.taltedex.acid.presentation.views.components;

import com.taltedex.acid.domain.helpers.DeliveryTimeHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DeliveryDay {
    public static final int ASAP = 1;
    public static final int TODAY = 2;
    public static final int TOMORROW = 3;

    private int timeDescriptor;
    private String text;
    private List<DeliveryHour> hours;

    public DeliveryDay(int timeDescriptor, String text) {
        this.timeDescriptor = timeDescriptor;
        this.text = text;
        hours = new ArrayList<>();
    }

    public int getTimeDescriptor() {
        return timeDescriptor;
    }

    public void setTimeDescriptor(int timeDescriptor) {
        this.timeDescriptor = timeDescriptor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void addDeliveryTime(DateTime dateTime) {
        hours.add(new DeliveryHour(dateTime));
    }

    /**
     * Equality rests on the descriptor alone: two days with the same descriptor are equal whatever
     * their text or hours, which matches hashCode.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliveryDay)) return false;
        DeliveryDay that = (DeliveryDay) o;
        return timeDescriptor == that.timeDescriptor;
    }

    @Override public int hashCode() {
        return timeDescriptor;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the live list, so a caller's changes alter this day's hours.
     */
    public List<DeliveryHour> getTimes() {
        return hours;
    }

    public static final class DeliveryHour {
        public DateTime time;
        public String renderedTime;

        public DeliveryHour(DateTime time) {
            this.time = time;
            // The label is rendered only here, so assigning time later leaves renderedTime
            // unchanged.
            this.renderedTime = DeliveryTimeHelper.format(time);
        }

        @Override public String toString() {
            return renderedTime;
        }
    }
}
