/*
 * Binds a caller-supplied PreOrderTimeSelection.View and the concrete
 * PreOrderTimeSelectionPresenter to their interfaces for injecting PreorderTimeSelector, extending
 * a graph built from AppModule.
 */
package com.taltedex.acid.presentation.screens.checkout.payment;

import com.taltedex.acid.presentation.modules.AppModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = AppModule.class, injects = PreorderTimeSelector.class)
public class PreOrderTimeSelectionModule {

    private final PreOrderTimeSelection.View mView;

    public PreOrderTimeSelectionModule(PreOrderTimeSelection.View view) {
        mView = view;
    }

    @Provides
    @Singleton
    PreOrderTimeSelection.View providesPreOrderTimeSelectorView() {
        return mView;
    }

    @Provides
    @Singleton
    PreOrderTimeSelection.Presenter providesPreOrderTimeSelectorPresenter(
            PreOrderTimeSelectionPresenter presenter
    ) {
        // Exposes the injected concrete presenter under the Presenter interface.
        return presenter;
    }
}
