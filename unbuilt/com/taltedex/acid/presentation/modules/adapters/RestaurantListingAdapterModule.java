/*
 * Declares how the restaurant listing gets its list adapter and its listing bridge from the
 * dependency graph. providesVersatileAdapter builds one VersatileAdapterImpl from seven item
 * delegates and hands the injected image loader, badge factories, price formatter and resources
 * wrapper to the delegates that take them. providesRestaurantListingBridge exposes the injected
 * RestaurantListAdapterBridge under the RestaurantListingBridge type. Neither method is scoped, so
 * each injection calls it again.
 */
package com.taltedex.acid.presentation.modules.adapters;

import com.taltedex.acid.R;
import com.taltedex.acid.presentation.common.LoadingItemDelegate;
import com.taltedex.acid.presentation.common.VersatileAdapter;
import com.taltedex.acid.presentation.common.VersatileAdapterImpl;
import com.taltedex.acid.presentation.helpers.PriceFormatter;
import com.taltedex.acid.presentation.helpers.images.ImageLoader;
import com.taltedex.acid.presentation.screens.common.delegates.PaybackAdItemDelegate;
import com.taltedex.acid.presentation.screens.common.delegates.SpacingItemDelegate;
import com.taltedex.acid.presentation.screens.restaurantlist.LegacyRestaurantListingItemDelegate;
import com.taltedex.acid.presentation.screens.restaurantlist.LieferheldRecommendedRestaurantItemDelegate;
import com.taltedex.acid.presentation.screens.restaurantlist.LieferheldRestaurantItemDelegate;
import com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListAdapterBridge;
import com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListingBridge;
import com.taltedex.acid.presentation.screens.restaurantlist.RestaurantSectionHeaderItemDelegate;
import com.taltedex.acid.presentation.view.BadgeFactory;
import com.taltedex.acid.presentation.view.LegacyLieferheldBadgeFactory;
import com.taltedex.acid.presentation.view.RestaurantBadgeModule;
import com.taltedex.acid.presentation.wrappers.ResourcesDelegate;

import dagger.Module;
import dagger.Provides;

/**
 * complete false allows parameter types such as PriceFormatter and ImageLoader to come from other
 * modules of the graph. library true keeps bindings that nothing uses from failing validation.
 */
@Module(
        complete = false,

        includes = {
                RestaurantBadgeModule.class
        },
        library = true
)
public class RestaurantListingAdapterModule {

    @Provides
    VersatileAdapter providesVersatileAdapter(
            BadgeFactory restaurantBadgeFactory,
            PriceFormatter priceFormatter,
            LegacyLieferheldBadgeFactory legacyLieferheldBadgeFactory,
            ImageLoader imageLoader,
            ResourcesDelegate resourcesDelegate) {

        // The two INSTANCE delegates are shared by every adapter built here, while the other five
        // are new on each call. The same imageLoader goes to three delegates and
        // restaurantBadgeFactory to two.
        return new VersatileAdapterImpl(
                new LegacyRestaurantListingItemDelegate(
                        legacyLieferheldBadgeFactory,
                        priceFormatter,
                        imageLoader
                ),
                new LieferheldRestaurantItemDelegate(
                        imageLoader,
                        restaurantBadgeFactory
                ),
                new LieferheldRecommendedRestaurantItemDelegate(
                        imageLoader,
                        restaurantBadgeFactory,
                        resourcesDelegate
                ),
                RestaurantSectionHeaderItemDelegate.INSTANCE,
                SpacingItemDelegate.INSTANCE,
                new LoadingItemDelegate(),
                new PaybackAdItemDelegate(R.color.recommended_restaurant_image_background)
        );
    }

    // Makes a request for RestaurantListingBridge resolve to the RestaurantListAdapterBridge
    // instance, so any scoping comes from that type's own binding.
    @Provides
    RestaurantListingBridge providesRestaurantListingBridge(RestaurantListAdapterBridge adapterBridge) {

        return adapterBridge;
    }
}
