/*
 * Holds a LocalOrigin and a name-to-Uri map. Its static helper removes the tlprt tracking
 * parameter from a URI's query and keeps every other parameter.
 */
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import com.dorsaren.sdk.playlists.dash.LocalOrigin;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ManifestsTracker {
    public final LocalOrigin origin;

    public final HashMap<String, Uri> tracked;

    public ManifestsTracker(LocalOrigin origin) {
        this.origin = origin;
        tracked = new HashMap<>();
    }


    /**
     * Returns the input unchanged when it has no exact tlprt key, is opaque or is null. Otherwise
     * it rebuilds the query without any parameter named tlprt in any letter case. For example,
     * ?x=1&tlprt=7&y=2 becomes ?x=1&y=2.
     */
    public static Uri stripTrackingParams(Uri input) {
        try {
            final List<String> list = input.getQueryParameters("tlprt");
            // The presence check matches the key exactly, so a query holding only TLPRT is
            // returned untouched even though the loop below would drop it.
            if (list.isEmpty()) {
                return input;
            }

            // The query is cleared and re-appended, so repeated values of a kept name all survive.
            final Uri.Builder builder = input.buildUpon().clearQuery();
            for (String name : input.getQueryParameterNames()) {
                if (name.equalsIgnoreCase("tlprt")) {
                    continue;
                }

                for (String value : input.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }

            return builder.build();
        } catch (UnsupportedOperationException e) {
            // opaque uri
            Objects.toString(input);
        } catch (NullPointerException ex) {
            //just ignore
        }

        // Reached after either caught exception. An opaque URI makes getQueryParameters throw
        // UnsupportedOperationException, and a null input causes the NullPointerException.
        return input;
    }
}
