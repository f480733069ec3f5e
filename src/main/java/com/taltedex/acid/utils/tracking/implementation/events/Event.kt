package com.taltedex.acid.utils.tracking.implementation.events

/**
 * Marker of a tracked event.
 */
interface Event
