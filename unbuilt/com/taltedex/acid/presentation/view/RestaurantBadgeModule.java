/*
 * Dagger module that binds the BadgeFactoryProvider and BadgeFactory interfaces to their
 * Lieferheld implementations as singletons; complete false lets those implementations' own
 * dependencies come from other modules.
 */
package com.taltedex.acid.presentation.view;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true,
        complete = false
)
public class RestaurantBadgeModule {

    @Provides
    @Singleton
    BadgeFactoryProvider providesBadgeFactoryProvider(LieferheldBadgeFactoryProvider lieferheldBadgeFactoryProvider){
        return lieferheldBadgeFactoryProvider;
    }

    @Provides
    @Singleton
    BadgeFactory providesRestaurantBadgeFactory(LieferheldBadgeFactory lieferheldBadgeFactory) {
        return lieferheldBadgeFactory;
    }
}
