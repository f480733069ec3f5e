package com.taltedex.acid.utils.appprovider;

public interface PreInstallChecker {
    /**
     * The vendor that pre-installed the app, or an empty string.
     */
    String getPreInstallVendorName();
}
