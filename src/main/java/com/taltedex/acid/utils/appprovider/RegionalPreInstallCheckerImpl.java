package com.taltedex.acid.utils.appprovider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This PreInstallChecker is used by those apps that are pre-installed in a particular
 * Android based device of a particular region partner only.
 */
public final class RegionalPreInstallCheckerImpl implements PreInstallChecker {
  private final Context mContext;

  @Inject RegionalPreInstallCheckerImpl(Context context) {
    mContext = context;
  }

  /**
   * Check telekom provider content provider if the token exists
   *
   * @return true, if the token value match the expected token
   */
  private boolean isAppPreInstalledFromThirdParty() {
    // Any lookup failure yields an empty string, so this returns false.
    return getToken(
            "content://de.telekom.tsc.tokenprovider/token",
            "token"
        )
        .equals(
            "fd91d7ba67c5820f08546bdd21aa0f3027a6bb4ad8f2d03a6e4c6d56c73f88f375bb8d630f061a27d86c3434273127315390ad03cbb693bb7d04a77840205399"
        );
  }

  private String getToken(String preinstallationUri, String colName) {
    String tokenValue = "";

    Uri preUri = Uri.parse(preinstallationUri);

    ContentResolver contentResolver = mContext.getContentResolver();
    Cursor cursor = null;

    try {
      // The query returns null when no provider answers this URI, which leaves the token empty.
      cursor = contentResolver.query(preUri, null, null, null, null);

      if (cursor != null) {
        // Only the first row is read. An empty cursor keeps the empty default.
        if (cursor.moveToFirst()) tokenValue = cursor.getString(cursor.getColumnIndex(colName));
        // A null column value becomes empty, so callers can compare the result without a null
        // check.
        tokenValue = tokenValue == null ? "" : tokenValue;
      }
    } catch (SecurityException ex) {
      // A denied query yields an empty token, which reads as not pre-installed.
      Timber.i(ex, "SecurityException while querying pre-installation token");
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return tokenValue;
  }

  @Override public String getPreInstallVendorName() {
    // An empty name means the app was not pre-installed by the vendor.
    String vendorName = "";

    if (isAppPreInstalledFromThirdParty()) {
      vendorName = "Telekom";
    }

    return vendorName;
  }
}
