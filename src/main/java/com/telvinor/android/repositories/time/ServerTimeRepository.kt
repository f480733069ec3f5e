package com.telvinor.android.repositories.time

import javax.inject.Inject

/**
 * The backend's time, which decides what is valid when (opening times, discounts).
 */
class ServerTimeRepository @Inject constructor()
