/*
 * Custom view with a day picker, a time picker and two step buttons for choosing a preorder slot.
 * setAdapter registers the view with a PreOrderPickerAdapter and triggers update. update takes the
 * DataSubject, sets the day picker's range from the day keys present and fills the time picker
 * with the first day's hours. Each user change writes the day key or hour index back to the
 * adapter. Picker values are day keys, not positions, so mDataSubject.get looks days up directly
 * by those values.
 */
package com.taltedex.acid.presentation.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taltedex.acid.R;
import com.taltedex.acid.presentation.views.adapters.PreOrderPickerAdapter;
import com.taltedex.acid.utils.FunctionalKt;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PreOrderPickerView extends LinearLayout implements Observer {
    private DataSubject mDataSubject;
    private PreOrderPickerAdapter mAdapter;
    @InjectView(R.id.day_picker) NumberPicker mDayPicker;
    @InjectView(R.id.time_picker) NumberPicker mTimePicker;
    @InjectView(R.id.increase_time) ImageView mIncreaseTime;
    @InjectView(R.id.decrease_time) ImageView mDecreaseTime;

    public PreOrderPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation has to come before ButterKnife.inject, which looks up these child views.
        LayoutInflater.from(getContext()).inflate(R.layout.preorder_picker, this);
        ButterKnife.inject(this);
        setUpDayPicker();
        setUpTimePicker();
        setUpTimeDecrementer();
        setUpTimeIncrementer();
    }

    private void setUpDayPicker() {
        mDayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Ignores changes that arrive before update has supplied data, and ignores changes
            // that keep the same value.
            if (mDataSubject == null || mTimePicker == null || oldVal == newVal) {
                return;
            }

            if (mAdapter == null) {
                return;
            }

            // newVal is a day key such as TODAY (2), because update sets the picker's range from
            // the keys.
            mAdapter.setSelectedDeliveryDayIndex(newVal);
            notifyChangedForTimeSlotPicker(newVal);
        });
    }

    private void notifyChangedForTimeSlotPicker(int newVal) {
        List<DeliveryDay.DeliveryHour> deliveryHours = mDataSubject.get(newVal).getTimes();
        // Clears the old labels before changing the range, so the previous label array does not
        // have to fit the new bounds.
        mTimePicker.setDisplayedValues(null);
        mTimePicker.setMinValue(0);
        mTimePicker.setMaxValue(deliveryHours.size() - 1);
        // Example: a day with three hours gives the range 0..2, labelled by each hour's
        // renderedTime; the selection then resets to the first hour in both the picker and the
        // adapter.
        List<String> array = FunctionalKt.map(deliveryHours, (hour) -> hour.renderedTime);
        mTimePicker.setDisplayedValues(array.toArray(new String[array.size()]));
        mTimePicker.setWrapSelectorWheel(true);
        mTimePicker.setValue(0);
        mAdapter.setSelectedDeliveryHourIndex(0);
    }

    private void setUpTimePicker() {
        mTimePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mTimePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mAdapter.setSelectedDeliveryHourIndex(mTimePicker.getValue());
        });
    }

    private void setUpTimeDecrementer() {
        mDecreaseTime.setOnClickListener((view) -> {
            if (mDataSubject == null || mTimePicker == null) {
                return;
            }

            // Steps back one slot, clamped at the minimum, so pressing it on the first hour leaves
            // the value unchanged; the result is mirrored to the adapter.
            mTimePicker.setValue(Math.max(mTimePicker.getMinValue(), mTimePicker.getValue() - 1));
            mAdapter.setSelectedDeliveryHourIndex(mTimePicker.getValue());
        });
    }

    private void setUpTimeIncrementer() {
        mIncreaseTime.setOnClickListener((view) -> {
            if (mDataSubject == null || mTimePicker == null) {
                return;
            }

            // Same as the decrement, but clamped at the last hour.
            mTimePicker.setValue(Math.min(mTimePicker.getMaxValue(), mTimePicker.getValue() + 1));
            mAdapter.setSelectedDeliveryHourIndex(mTimePicker.getValue());
        });
    }

    public void setAdapter(PreOrderPickerAdapter adapter) {
        mAdapter = adapter;
        // Registering before notifying lets this view receive the first data push.
        mAdapter.registerDataObserver(this);
        mAdapter.notifyDataSetChanged();
    }

    @Override public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }

        if (!(data instanceof DataSubject)) {
            throw new IllegalArgumentException("The Subject has not correct class type");
        }

        mDataSubject = (DataSubject) data;
        int lastDay = Integer.MAX_VALUE;
        int firstDay = Integer.MIN_VALUE;
        for (int index = 0; index < mDataSubject.size(); index++) {
            int dayKey = mDataSubject.keyAt(index);
            switch (dayKey) {
                case DeliveryDay.ASAP:
                    break;

                case DeliveryDay.TODAY:
                    firstDay = dayKey;
                    break;

                case DeliveryDay.TOMORROW:
                    lastDay = dayKey;
            }
        }

        // Worked cases: keys {ASAP, TODAY, TOMORROW} give range 2..3 with both labels. With {ASAP,
        // TOMORROW}, firstDay stays at its sentinel and becomes TOMORROW, giving 3..3 with only
        // tomorrow shown. {ASAP, TODAY} gives 2..2 with only today. ASAP does not affect the
        // range.
        if (lastDay == Integer.MAX_VALUE) {
            lastDay = DeliveryDay.TODAY;
        }

        if (firstDay == Integer.MIN_VALUE) {
            firstDay = DeliveryDay.TOMORROW;
        }

        mDayPicker.setDisplayedValues(null);
        mDayPicker.setMaxValue(lastDay);
        mDayPicker.setMinValue(firstDay);
        if (lastDay != firstDay) {
            // The two labels fill the range 2..3 exactly: the first for TODAY, the second for
            // TOMORROW.
            mDayPicker.setDisplayedValues(new String[] { getContext().getString(R.string.today), getContext().getString(R.string.tomorrow) });
        } else {
            if (lastDay == DeliveryDay.TODAY) {
                mDayPicker.setDisplayedValues(new String[] { getContext().getString(R.string.today) });
            } else {
                mDayPicker.setDisplayedValues(new String[] { getContext().getString(R.string.tomorrow) });
            }
        }

        mDayPicker.setValue(firstDay);
        mDayPicker.setWrapSelectorWheel(true);
        // Selects the earliest day in both the picker and the adapter, then loads that day's
        // hours.
        mAdapter.setSelectedDeliveryDayIndex(firstDay);

        notifyChangedForTimeSlotPicker(firstDay);
    }

    /**
     * SparseArray keyed by DeliveryDay descriptors; it is the payload the adapter passes to the
     * view.
     */
    public static class DataSubject extends SparseArray<DeliveryDay> {}
}
