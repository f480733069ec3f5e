/*
 * Singleton tracking Event carrying no data, so every instance is identical.
 */
package com.taltedex.acid.utils.tracking.implementation.events

object OpenedPaybackInputDialog : Event
