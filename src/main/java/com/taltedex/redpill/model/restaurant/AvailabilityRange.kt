package com.taltedex.redpill.model.restaurant

import java.io.Serializable

/**
 * A span of time from start to end, both ISO 8601 with their offset, e.g. 2030-05-01T11:00:00+02:00.
 */
class AvailabilityRange(var start: String = "", var end: String = "") : Serializable
