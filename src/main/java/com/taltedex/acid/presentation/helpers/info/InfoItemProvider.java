/*
 * Declares what the info and checkout screens list: info rows as models, checkout entries as item
 * types, and a snippet id for each type.
 */
package com.taltedex.acid.presentation.helpers.info;

import com.taltedex.acid.presentation.models.InfoItemModel;

import java.util.List;

public interface InfoItemProvider {
    List<InfoItemModel> provideForInfoScreen();

    String snippetId(ItemType itemType);

    List<ItemType> provideForCheckoutScreen();

    enum ItemType {
        GOOGLE_PLAY_STORE_RATING,
        FACEBOOK_LINK,
        BETA_TESTER,
        TERMS_OF_SERVICE,
        IMPRINT,
        PRIVACY_POLICY,
        USED_LIBRARIES
    }
}
