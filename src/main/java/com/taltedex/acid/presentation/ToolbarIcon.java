/*
 * Toolbar icon identifiers kept as int constants in a class that cannot be instantiated.
 */
package com.taltedex.acid.presentation;

public final class ToolbarIcon {
    public static final int CLOSE = 2131165426;
    public static final int MENU = 2131165447;
    public static final int BACK = 2131165482;

    private ToolbarIcon() {}
}
