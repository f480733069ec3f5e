/*
 * Saves a credential to the Google Credentials API once the base class reports that the API client
 * has connected. setCredentials must be called before subscribing, because it fills the mutable
 * field that the connection callback reads. If that field is still null, the observer gets an
 * IllegalStateException. Otherwise the observer receives the save result through onNext and then
 * completes.
 */
package com.taltedex.acid.data.googleservices.credential

import com.taltedex.acid.data.googleservices.base.GoogleServicesOnSubscribe
import com.taltedex.redpill.model.user.Authorization
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import rx.Observer
import javax.inject.Inject
import javax.inject.Provider

class SaveCredentialOnSubscribe @Inject constructor(builderProvider: Provider<GoogleApiClient.Builder>) : GoogleServicesOnSubscribe<Result>(builderProvider) {

    //region general
    private var credential: Credential? = null

    fun setCredentials(authorization: Authorization) {
        // A non-blank Google token selects a Google-account credential that also carries the name
        // and picture; otherwise only an email-and-password credential is built.
        credential = if (!authorization.googleToken.isNullOrBlank()) getThirdPartyCredential(authorization, IdentityProviders.GOOGLE)
        else Credential.Builder(authorization.email).setPassword(authorization.password).build()
    }

    fun getThirdPartyCredential(authorization: Authorization, identityProvider: String): Credential = Credential.Builder(authorization.email)
            .setPassword(authorization.password)
            .setName(authorization.name)
            .setProfilePictureUri(authorization.profilePicture)
            .setAccountType(identityProvider)
            .build()
    //endregion

    //region overriding
    override fun onGoogleApiClientConnected(apiClient: GoogleApiClient, observer: Observer<in Result>) {
        super.onGoogleApiClientConnected(apiClient, observer)

        // Observers see nothing until the save call reports back.
        credential?.let { credential ->
            Auth.CredentialsApi.save(apiClient, credential).setResultCallback {
                observer.onNext(it)
                observer.onCompleted()
            }
        } ?: observer.onError(IllegalStateException("credentials have not been initialised"))
    }
    //endregion
}
