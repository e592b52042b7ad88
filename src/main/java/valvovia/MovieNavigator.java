/*
 * Sends movie navigation events to GalvenorSdk as asynchronous operations. Each open method builds
 * an OperationPayload. Its customer part comes from buildAccountInfo, and its action part names
 * the opened category or movie by an id pair.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.mobile_sdk.models.operation.Ids;

import kotlin.Pair;

public final class MovieNavigator {
    public final DeviceInfo2 analytics;
    public final Context context;

    public MovieNavigator(Context context, DeviceInfo2 deviceInfo2) {
        // A null DeviceInfo2 throws here, at construction.
        deviceInfo2.getClass();
        this.context = context;
        this.analytics = deviceInfo2;
    }

    /**
     * An empty account ID gives null, so the payload carries no customer. Otherwise the customer
     * has only ids set, with the single pair accountID → str.
     */
    public static CustomerData buildAccountInfo(String str) {
        if (str.length() <= 0) {
            return null;
        }
        return new CustomerData(null, null, null, null, null, null, null, null, null, new Ids(new Pair[]{new Pair("accountID", str)}), null, null, 3583, null);
    }

    public final void openMovieCategoryPage(String str, IdentifierPair identifierPair) {
        str.getClass();
        // The category is identified by the pair's key and its value converted to a string.
        GalvenorSdk.INSTANCE.executeAsyncOperation(this.context, "Mobile.OpenMovieCategoryPage", new OperationPayload(null, null, null, null, buildAccountInfo(str), null, null, null, null, null, null, new CustomerActionParams(new IdsWrapperA(new Ids(new Pair[]{new Pair(identifierPair.getKey(), String.valueOf(identifierPair.getValue()))})), null, 2, null), null, null, 14319, null));
    }

    public final void openMoviePage(String str, ContentKind4 contentKind4, long j) {
        str.getClass();
        contentKind4.getClass();
        // For a Collection the id is built with StringFormatter2.prefix and "collection-". For
        // other kinds j = 42 becomes plain "42". The key always comes from contentKind4.
        GalvenorSdk.INSTANCE.executeAsyncOperation(this.context, "Mobile.OpenMoviePage", new OperationPayload(null, null, null, null, buildAccountInfo(str), null, null, null, null, null, null, null, new MoviePageLink(new OperationIdsBody(new Ids(new Pair[]{new Pair(contentKind4.getKey(), contentKind4 == ContentKind4.Collection ? StringFormatter2.prefix(j, "collection-") : String.valueOf(j))})), null, 2, null), null, 12271, null));
    }
}
