package com.telvinor.android.common.ext

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether Google Play services are installed on the device.
 */
fun isGooglePlayServicesAvailable(context: Context): Boolean = try {
    context.packageManager.getPackageInfo("com.google.android.gms", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
