/*
 * Supplies ImpressumMapper objects through Dagger's Factory interface, with one shared factory
 * that builds a new mapper on each get().
 */
package com.telvinor.android.core.menu;

import dagger.internal.Factory;

public final class ImpressumMapper_Factory implements
        Factory<ImpressumMapper> {
    @Override
    public ImpressumMapper get() {
        return newInstance();
    }

    public static ImpressumMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImpressumMapper newInstance() {
        return new ImpressumMapper();
    }

    /**
     * The JVM initializes this holder on the first call to create(), and does so only once.
     */
    private static final class InstanceHolder {
        private static final ImpressumMapper_Factory INSTANCE = new ImpressumMapper_Factory();
    }
}
