package com.taltedex.acid.presentation.screens;

import android.support.annotation.LayoutRes;

import java.io.Serializable;

/**
 * A key of the acid Flow: the host activity shows a screen by inflating its layout.
 */
public abstract class Screen implements Serializable {

    @LayoutRes
    public abstract int getLayout();
}
