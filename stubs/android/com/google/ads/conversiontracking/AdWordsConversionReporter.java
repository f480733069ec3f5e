// Stand-in for the ads SDK's conversion reporter, outside code that no registry reachable here
// serves.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends nothing and keeps each report, as "conversionId/label/value/repeatable", in
 * {@link #reports}.
 */
public final class AdWordsConversionReporter {
    public static final List<String> reports = new ArrayList<>();

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            boolean isRepeatable) {
        reports.add(conversionId + "/" + label + "/" + value + "/" + isRepeatable);
    }
}
