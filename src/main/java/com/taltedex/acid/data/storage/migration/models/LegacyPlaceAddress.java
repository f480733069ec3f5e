/*
 * Gson model for one place address read during a storage migration: each field is filled from the
 * JSON key named in its @SerializedName, and the getters only read the values back. The
 * geolocation flag is the only field without an annotation and the only one with a setter, so it
 * is the one value that is expected to change after parsing.
 */
package com.taltedex.acid.data.storage.migration.models;

import com.google.gson.annotations.SerializedName;

public class LegacyPlaceAddress {

    @SerializedName("country")
    private String mCountry;

    @SerializedName("city")
    private String mCity;

    @SerializedName("city_slug")
    private String mCitySlug;

    @SerializedName("street_name")
    private String mStreetName;

    @SerializedName("street_number")
    private String mStreetNumber;

    @SerializedName("zipcode")
    private String mZipcode;

    /**
     * Primitive double, so a missing latitude key leaves 0.0 rather than null; the same holds for
     * longitude below.
     */
    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("door")
    private String mDoor;

    @SerializedName("comments")
    private String mComments;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("name")
    private String mName;

    @SerializedName("lastname")
    private String mLastName;

    @SerializedName("company")
    private String mCompany;

    @SerializedName("email")
    private String mEmail;

    private Boolean mIsGeolocated;

    public String getCountry() {
        return mCountry;
    }

    public String getCity() {
        return mCity;
    }

    public String getCitySlug() {
        return mCitySlug;
    }

    public String getStreetName() {
        return mStreetName;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }

    public String getZipcode() {
        return mZipcode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getDoor() {
        return mDoor;
    }

    public String getComments() {
        return mComments;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getName() {
        return mName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getCompany() {
        return mCompany;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setIsGeolocated(boolean areCoordinatesUpToDate) {
        mIsGeolocated = areCoordinatesUpToDate;
    }

    public Boolean isGeolocated() {
        return mIsGeolocated;
    }
}
