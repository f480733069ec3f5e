/*
 * Gson model for a saved user address: identifiers and URIs held as strings plus the nested place
 * address, which is the only value with a setter.
 */
package com.taltedex.acid.data.storage.migration.models;

import com.google.gson.annotations.SerializedName;

public class LegacyUserAddress {

    @SerializedName("id")
    private String mId;

    @SerializedName("uri")
    private String mUri;

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("user_uri")
    private String mUserUri;

    @SerializedName("uri_search")
    private String mUriSearch;

    /**
     * Filled from the nested "address" JSON object and left null if that key is missing, so
     * callers of getPlaceAddress() must check for null.
     */
    @SerializedName("address")
    private LegacyPlaceAddress mPlaceAddress;

    public String getId() {
        return mId;
    }

    public String getUri() {
        return mUri;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserUri() {
        return mUserUri;
    }

    public String getUriSearch() {
        return mUriSearch;
    }

    public LegacyPlaceAddress getPlaceAddress() {
        return mPlaceAddress;
    }

    public void setPlaceAddress(LegacyPlaceAddress address) {
        mPlaceAddress = address;
    }
}
