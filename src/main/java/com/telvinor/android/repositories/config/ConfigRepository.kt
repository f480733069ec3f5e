package com.telvinor.android.repositories.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvinor.android.R
import com.telvinor.android.repositories.config.country.Country
import com.telvinor.android.repositories.config.country.Language
import java.util.Locale
import javax.inject.Inject

/**
 * The countries the app serves and their languages, read from the settings file shipped with the
 * app (res/raw/countries.json), and the current country: the first one listed until another is
 * chosen.
 */
class ConfigRepository @Inject constructor(context: Context) {

    val countryList: List<Country> = context.resources.openRawResource(R.raw.countries).reader().use {
        Gson().fromJson(it, object : TypeToken<List<Country>>() {}.type)
    }

    private val mutableCountryLiveData = MutableLiveData(countryList[0])
    val countryLiveData: LiveData<Country?> = mutableCountryLiveData

    /**
     * Read right after a change it gives the new country, on any thread; countryLiveData's
     * observers get it on the main thread.
     */
    @Volatile
    var country: Country? = countryList[0]
        set(value) {
            field = value
            mutableCountryLiveData.postValue(value)
        }

    /**
     * The current country's language the device speaks, else the country's first language.
     */
    fun getCurrentLanguage(): Language = country!!.languages.let { languages ->
        languages.firstOrNull { it.iso == Locale.getDefault().language } ?: languages[0]
    }
}
