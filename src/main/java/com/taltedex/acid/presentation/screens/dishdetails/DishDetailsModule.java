package com.taltedex.acid.presentation.screens.dishdetails;

import com.taltedex.acid.presentation.modules.AppModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The dish details view's graph on top of the AppModule graph: the view and its presenter.
 */
@Module(addsTo = AppModule.class, injects = DishDetailsViewGroup.class)
public class DishDetailsModule {

    private final DishDetails.View mView;

    public DishDetailsModule(DishDetails.View view) {
        mView = view;
    }

    @Provides
    @Singleton
    DishDetails.View providesDishDetailsView() {
        return mView;
    }

    @Provides
    @Singleton
    DishDetails.Presenter providesDishDetailsPresenter(DishDetailsPresenter presenter) {
        return presenter;
    }
}
