/*
 * Bundles device, build and country details with web service and BFF connection settings, giving
 * defaults for hosts, endpoints, versions and cache expiry.
 */
package com.telvinor.android.repositories.shared.model

/**
 * Only baseUrl is a var, so it alone can change after construction; the cache expiry default, 24 *
 * 60 * 60 * 1000, comes to 86,400,000 milliseconds.
 */
data class TakeawayConfiguration(
    val systemVersion: String?,
    val appName: String,
    val isTablet: Boolean,
    val countryCode: String,
    val isDebug: Boolean,
    val appVersion: String?,
    val buildModel: String?,
    val applicationId: String?,

    var baseUrl: String = "https://www.web-host.example",
    val webServiceVersion: String = "5.32",
    val webServicePhoneEndpoint: String = "/android/android.php",
    val webServiceTabletEndpoint: String = "/androidtablet/at.php",
    val webServiceCredentialPhone: String = "PHONE_CREDENTIAL_PLACEHOLDER",
    val webServiceCredentialTablet: String = "TABLET_CREDENTIAL_PLACEHOLDER",

    val bffBaseUrl: String = "https://bff-api.example/api/v1/",
    val bffDefaultCacheExpire: Long = 24 * 60 * 60 * 1000 // 24 hours
)
