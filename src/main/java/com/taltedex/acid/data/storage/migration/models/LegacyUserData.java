/*
 * Plain holder for the user profile values that a migration reads from stored preferences, with
 * one getter and setter per field and a nested set of key strings. Every value, including dates
 * and collections, is kept as an unparsed String. The class does no validation or conversion, so a
 * setter accepts null and the getter returns whatever was set last.
 */
package com.taltedex.acid.data.storage.migration.models;

public class LegacyUserData {
    private String mToken;
    private String mId;
    /**
     * Addresses and orders are single Strings rather than lists; splitting or parsing them into
     * models such as LegacyUserAddress is left to the caller.
     */
    private String mAddresses;
    private String mOrders;
    private String mUri;
    private String mComments;
    private String mCreatedAt;
    private String mPhone;
    private String mName;
    private String mLastname;
    private String mEmail;
    private String mBirthdate;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getAddresses() {
        return mAddresses;
    }

    public void setAddresses(String addresses) {
        mAddresses = addresses;
    }

    public String getOrders() {
        return mOrders;
    }

    public void setOrders(String orders) {
        mOrders = orders;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public String getComments() {
        return mComments;
    }

    public void setComments(String comments) {
        mComments = comments;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String lastname) {
        mLastname = lastname;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public void setBirthdate(String birthdate) {
        mBirthdate = birthdate;
    }

    /**
     * Preference key names, one per field of this class under the "user." prefix. The class never
     * reads them itself, so the code that fills a LegacyUserData must pair each key with the
     * matching setter.
     */
    public interface PreferencesFields {
        String ADDRESSES = "user.addresses";
        String ORDERS = "user.orders";
        String NAME = "user.name";
        String EMAIL = "user.email";
        String LAST_NAME = "user.lastname";
        String BIRTHDATE = "user.birthdate";
        String TOKEN = "user.token";
        String ID = "user.id";
        String URI = "user.uri";
        String CREATED_AT = "user.created_at";
        String COMMENTS = "user.comments";
        String PHONE = "user.phone";
    }
}
