/*
 * Binds PreOrderPickerView's four annotated fields to views found by id in the given source, and
 * clears them again on reset. findRequiredView fails when an id is missing, so the inflated layout
 * must contain all four ids, and inject must run after inflation.
 */
package com.taltedex.acid.presentation.views.components;

import android.widget.ImageView;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.taltedex.acid.R;

public class PreOrderPickerView$$ViewInjector implements ButterKnife.Injector<PreOrderPickerView> {
    @Override public void inject(ButterKnife.Finder finder, final PreOrderPickerView target, Object source) {
        target.mDayPicker = (NumberPicker) finder.findRequiredView(source, R.id.day_picker, "field 'mDayPicker'");
        target.mTimePicker = (NumberPicker) finder.findRequiredView(source, R.id.time_picker, "field 'mTimePicker'");
        target.mIncreaseTime = (ImageView) finder.findRequiredView(source, R.id.increase_time, "field 'mIncreaseTime'");
        target.mDecreaseTime = (ImageView) finder.findRequiredView(source, R.id.decrease_time, "field 'mDecreaseTime'");
    }

    /**
     * Nulls the references so the view no longer holds its children.
     */
    @Override public void reset(PreOrderPickerView target) {
        target.mDayPicker = null;
        target.mTimePicker = null;
        target.mIncreaseTime = null;
        target.mDecreaseTime = null;
    }
}
