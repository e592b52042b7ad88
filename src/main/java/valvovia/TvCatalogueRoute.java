/*
 * Route for the TV catalogue. All instances compare equal and share one fixed hash. Its content
 * shows the shared /tv analytics context, which getEvent also returns.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import com.belroro.R;
import androidx.compose.runtime.Composer;

public final class TvCatalogueRoute extends Route {
    public static final TvCatalogueRoute CATALOGUE = new TvCatalogueRoute(R.string.catalogue_tv_title, 8);
    public static final AnalyticsContext ROUTE = new AnalyticsContext("/tv", 2);

    @Override
    public final void content(CatalogueTabArgs catalogueTabArgs, Composer composer, int i) {
        composer.startRestartGroup(-60880471);
        // Adds 32 when this route differs from the last composition and 16 when it is the same,
        // merged with the incoming flags.
        int flags = (composer.changed(this) ? 32 : 16) | i;
        // Skips when flags & 0x11 is 16, meaning the route is unchanged and bit 1 is clear.
        // Example: i = 0 gives 16 and skips; i = 1 gives 17 and runs.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            SharedHelpers.show(ROUTE, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a ScreenLambda built from this route, the args and the original flags i as
            // the restart scope.
            endRestartGroup.updateScope(new ScreenLambda(this, catalogueTabArgs, i, 15));
        }
    }

    @Override
    public final SearchQuery getEvent() {
        return ROUTE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, consistent with the constant hashCode.
        return obj instanceof TvCatalogueRoute;
    }

    @Override
    public final int hashCode() {
        return 410183445;
    }

    @Override
    public final String toString() {
        return "TvCatalogue";
    }

    public TvCatalogueRoute(int i, int i2) {
        super(i, i2);
    }
}
