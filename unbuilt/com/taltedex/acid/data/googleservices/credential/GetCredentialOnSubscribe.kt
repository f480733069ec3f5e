/*
 * Requests a saved sign-in credential from the Google Credentials API once the base class reports
 * that the API client has connected. The request is rebuilt on each access and asks for password
 * credentials and Google accounts. The result callback passes the CredentialRequestResult to the
 * observer and then completes it.
 */
package com.taltedex.acid.data.googleservices.credential

import com.taltedex.acid.data.googleservices.base.GoogleServicesOnSubscribe
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.GoogleApiClient
import rx.Observer
import javax.inject.Inject
import javax.inject.Provider

class GetCredentialOnSubscribe @Inject constructor(builderProvider: Provider<GoogleApiClient.Builder>) : GoogleServicesOnSubscribe<CredentialRequestResult>(builderProvider) {

    //region general
    private val credentialRequest: CredentialRequest
        get() = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE)
                .build()
    //endregion

    override fun onGoogleApiClientConnected(apiClient: GoogleApiClient, observer: Observer<in CredentialRequestResult>) {
        super.onGoogleApiClientConnected(apiClient, observer)
        // Every result goes to onNext, successful or not; the status is not checked here, so that
        // is left to subscribers.
        Auth.CredentialsApi.request(apiClient, credentialRequest).setResultCallback {
            observer.onNext(it)
            observer.onCompleted()
        }
    }
}
