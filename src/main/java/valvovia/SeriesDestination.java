/*
 * Catalogue tab for series. It has one shared instance, and all instances compare equal. It routes
 * to "/series", and its composable content renders the catalogue list filtered by the tab
 * arguments' content filter. Each pass opens a restart group, works out the changed bits, and
 * skips the body when nothing changed. It then registers a lambda so the group can recompose
 * later.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import com.belroro.R;
import androidx.compose.runtime.Composer;

public final class SeriesDestination extends CatalogueTab {
    public static final SeriesDestination INSTANCE = new SeriesDestination(R.string.catalogue_series_title, 0);
    public static final AnalyticsContext ROUTE = new AnalyticsContext("/series", 2);

    public SeriesDestination(int i, int i1) {
        super(i, i1);
    }

    @Override
    public final SearchQuery getRoute() {
        return ROUTE;
    }

    @Override
    public final void content(CatalogueTabArgs catalogueTabArgs, Composer composer, int i) {
        composer.startRestartGroup(1496457819);
        // An argument that changed adds 4 and an unchanged one adds 2. A changed `this` adds 32
        // and an unchanged one adds 16. The caller's bits in `i` are ORed in.
        int changed = (composer.changed(catalogueTabArgs) ? 4 : 2) | i | (composer.changed(this) ? 32 : 16);
        // Bits 0x13 equal to 18 means both inputs reported unchanged (2 and 16) with bit 0 clear.
        // Example: with i = 0 and nothing changed, changed = 18, so the first argument is false
        // and the body is skipped.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            ContentFilter contentFilter = catalogueTabArgs.contentFilter;
            CatalogueScreens.catalogueList("series", ROUTE, null, contentFilter, true, null, null, null, null, null, composer, 24576, 996);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope captures the caller's original `i`, not the computed bits.
            scope.updateScope(new ScreenLambda(this, catalogueTabArgs, i, 13));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesDestination)) {
            return false;
        }
        // Any SeriesDestination equals any other. This matches the constant hash and fixed text
        // below.
        return true;
    }

    @Override
    public int hashCode() {
        return -1014925655;
    }

    @Override
    public String toString() {
        return "Series";
    }
}
