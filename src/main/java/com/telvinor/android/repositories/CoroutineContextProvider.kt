package com.telvinor.android.repositories

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher view models launch their work on: Dispatchers.IO unless given another.
 */
class CoroutineContextProvider(val io: CoroutineContext = Dispatchers.IO)
