package com.telvinor.android.data

import java.io.Serializable

/**
 * A side dish offered with a product size.
 */
class Sidedish : Serializable
