/*
 * Dagger module that provides a singleton map, named "default.order", from category key to sort
 * rank.
 */
package com.taltedex.acid.domain.modules;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete = false lets this module rely on bindings from other modules, and library = true keeps
 * Dagger from flagging the provider as unused.
 */
@Module(complete = false, library = true)
public class SortingDomainMapperModule {

    @Provides
    @Named("default.order")
    @Singleton
    public Map<String, Integer> providesKnownQualifications() {
        Map<String, Integer> qualificationOrder = new HashMap<>();

        // These two keys share rank 0, so ordering by the value alone leaves them tied; a key not
        // listed here returns null from get().
        qualificationOrder.put("favourite_restaurants", 0);
        qualificationOrder.put("promotion_campaign", 0);
        qualificationOrder.put("all_restaurants", 1);
        qualificationOrder.put("pizza", 2);
        qualificationOrder.put("asian", 3);
        qualificationOrder.put("international", 4);
        qualificationOrder.put("mediterran", 5);
        qualificationOrder.put("fast-food", 6);
        qualificationOrder.put("oriental", 7);
        qualificationOrder.put("sushi", 8);
        qualificationOrder.put("indian", 9);
        qualificationOrder.put("doner", 10);
        qualificationOrder.put("gourmet", 11);
        qualificationOrder.put("vegetarisch", 12);

        return qualificationOrder;
    }

}
