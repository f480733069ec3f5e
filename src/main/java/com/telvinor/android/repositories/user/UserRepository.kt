package com.telvinor.android.repositories.user

import javax.inject.Inject

/**
 * The signed-in user's data.
 */
class UserRepository @Inject constructor()
