package com.telvinor.android.data

import java.io.Serializable

/**
 * The delivery area an address lies in.
 */
class DeliveryArea : Serializable
