/*
 * Saves an Authorization as Smart Lock credentials through SaveCredentialOnSubscribe and turns the
 * resulting Play services Result into a SmartLockResult, delivered as a single-value Single.
 */
package com.taltedex.acid.domain.usecases.smartlock

import com.taltedex.acid.data.googleservices.credential.SaveCredentialOnSubscribe
import com.taltedex.redpill.model.user.Authorization
import com.google.android.gms.common.api.Result
import javax.inject.Inject
import rx.Observable
import rx.Single

class SaveSmartLockCredentialsUseCase @Inject constructor(
        private val saveCredentials: SaveCredentialOnSubscribe
) : SaveSmartLockCredentials {
    override fun call(authorization: Authorization): Single<SmartLockResult> {
        // Credentials are set on the injected instance before subscription, so the later
        // Observable.create works on them.
        saveCredentials.setCredentials(authorization)
        return Observable.just(saveCredentials)
                .flatMap {
                    Observable.create(saveCredentials)
                }
                .map(this::toSmartLockResult)
                .toSingle()
    }

    /**
     * Success, or a failure with no resolution, counts as saved. Only a resolvable failure returns
     * ResolutionRequired with its status.
     */
    private fun toSmartLockResult(result: Result): SmartLockResult =
            if (result.status.isSuccess || !result.status.hasResolution()) {
                SmartLockResult.CredentialSaved
            } else {
                SmartLockResult.ResolutionRequired(result.status)
            }
}
