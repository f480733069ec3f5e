package com.telvinor.android.repositories.user

import javax.inject.Inject

/**
 * The ids that identify this app install to the backend and to analytics.
 */
class ClientIdsRepository @Inject constructor()
