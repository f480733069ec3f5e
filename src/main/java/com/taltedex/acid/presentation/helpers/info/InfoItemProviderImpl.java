/*
 * Builds the rows of the info screen and the list of legal documents shown at checkout, and maps
 * each legal-document type to a fixed snippet id. Each info row pairs an id string with a string
 * resource. The three legal rows take their id from snippetId, and the others use the enum
 * constant's name. snippetId only accepts those three types, so every caller must stay within
 * them.
 */
package com.taltedex.acid.presentation.helpers.info;

import com.taltedex.acid.R;
import com.taltedex.acid.presentation.models.InfoItemModel;

import java.util.Arrays;
import java.util.List;

public class InfoItemProviderImpl implements InfoItemProvider {

    @Override
    public List<InfoItemModel> provideForInfoScreen() {
        // Arrays.asList returns a fixed-size list, so a caller that tries to add or remove rows
        // gets UnsupportedOperationException.
        return Arrays.asList(
                new InfoItemModel(ItemType.GOOGLE_PLAY_STORE_RATING.name(), R.string.google_play_store_rating),
                new InfoItemModel(ItemType.FACEBOOK_LINK.name(), R.string.facebook_link),
                new InfoItemModel(ItemType.BETA_TESTER.name(), R.string.beta_tester),
                new InfoItemModel(snippetId(ItemType.TERMS_OF_SERVICE), R.string.tos),
                new InfoItemModel(snippetId(ItemType.IMPRINT), R.string.imprint),
                new InfoItemModel(snippetId(ItemType.PRIVACY_POLICY), R.string.privacy_policy),
                new InfoItemModel(ItemType.USED_LIBRARIES.name(), R.string.used_libraries));
    }

    @Override
    public String snippetId(ItemType itemType) {
        // A null itemType makes this switch throw NullPointerException before any case is checked.
        // Any type without a case falls through to the exception below.
        switch (itemType) {
            case TERMS_OF_SERVICE:
                return "1176";
            case PRIVACY_POLICY:
                return "2192";
            case IMPRINT:
                return "1955";
        }

        // only snippet-backed item types have an id
        throw new IllegalArgumentException();
    }

    @Override
    public List<ItemType> provideForCheckoutScreen() {
        // Both types returned here have a case in snippetId, so a caller can resolve each entry to
        // an id.
        return Arrays.asList(
                ItemType.TERMS_OF_SERVICE,
                ItemType.PRIVACY_POLICY);
    }
}
