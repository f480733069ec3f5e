/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.taltedex.acid.presentation.events;

public class DisplayTimePickerEvent {
}
