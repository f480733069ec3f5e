/*
 * Holds the delivery-day data and the current selection for a PreOrderPickerView, pushing the data
 * to it through java.util.Observable. The view registers itself and receives the DataSubject on
 * notifyDataSetChanged. It then writes back the chosen day key and hour index. Separate setters
 * resolve a choice into DeliveryDay and DeliveryHour objects.
 */
package com.taltedex.acid.presentation.views.adapters;

import android.content.Context;
import android.util.SparseArray;

import com.taltedex.acid.R;
import com.taltedex.acid.presentation.views.components.DeliveryDay;
import com.taltedex.acid.presentation.views.components.PreOrderPickerView;

import java.util.Observable;

public class PreOrderPickerAdapter extends Observable {
    private PreOrderPickerView.DataSubject mDataSource = new PreOrderPickerView.DataSubject();
    private int mSelectedDayIndex = 0;
    private int mSelectedHourIndex = 0;
    private DeliveryDay mSelectedDeliveryDate;
    private DeliveryDay.DeliveryHour mSelectedDeliveryHour;

    public PreOrderPickerAdapter(Context context, SparseArray<DeliveryDay> dataSource) {
        // The selected day starts as an ASAP day, so getSelectedDay is non-null before any choice
        // and when no data is given.
        mSelectedDeliveryDate = new DeliveryDay(DeliveryDay.ASAP, context.getString(R.string.asap));
        if (dataSource == null) {
            return;
        }

        mDataSource.clear();
        // Copies each entry under its own key, so keys such as TODAY and TOMORROW are kept.
        for (int index = 0; index < dataSource.size(); index++) {
            mDataSource.append(dataSource.keyAt(index), dataSource.get(dataSource.keyAt(index)));
        }
    }

    public void registerDataObserver(PreOrderPickerView preOrderPickerView) {
        addObserver(preOrderPickerView);
    }

    public void notifyDataSetChanged() {
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged();
        notifyObservers(mDataSource);
    }

    public int getSelectedDayIndex() {
        return mSelectedDayIndex;
    }

    public int getSelectedHourIndex() {
        return mSelectedHourIndex;
    }

    public void setSelectedDeliveryDayIndex(Integer index) {
        mSelectedDayIndex = index;
    }

    public void setSelectedDeliveryHourIndex(Integer index) {
        mSelectedHourIndex = index;
    }

    public void setSelectedDeliveryDayByIndex(Integer index) {
        mSelectedDeliveryDate = mDataSource.get(index);
    }

    public void setSelectedDeliveryHourByIndex(Integer index) {
        // Looks the hour up in the currently selected day, so setSelectedDeliveryDayByIndex must
        // run first; an index beyond that day's times throws from List.get.
        mSelectedDeliveryHour = new DeliveryDay.DeliveryHour(mSelectedDeliveryDate.getTimes().get(index).time);
    }

    public DeliveryDay getSelectedDay() {
        return mSelectedDeliveryDate;
    }

    public DeliveryDay.DeliveryHour getSelectedHour() {
        return mSelectedDeliveryHour;
    }
}
