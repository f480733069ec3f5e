package com.telvinor.android.repositories.selectedlocation.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation;

import javax.inject.Inject;

/**
 * Keeps the selected location on the device, as JSON in the app's preferences.
 */
public class SelectedLocationLocalDataSource {

    private static final String KEY = "selected_location";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    public SelectedLocationLocalDataSource(Context context) {
        preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * The stored location, or null when none is stored.
     */
    public SelectedLocation get() {
        return gson.fromJson(preferences.getString(KEY, null), SelectedLocation.class);
    }

    public void set(SelectedLocation selectedLocation) {
        preferences.edit().putString(KEY, gson.toJson(selectedLocation)).apply();
    }

    public void remove() {
        preferences.edit().remove(KEY).apply();
    }
}
