/*
 * A geo-error loading state carrying only a refreshing flag. The flag alone drives equality,
 * hashing and printing, so two instances with the same flag are equal.
 */
package valvovia;

public final class GeoError2 implements LoadingState {
    public final boolean isRefreshing;

    public GeoError2(boolean z) {
        this.isRefreshing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first; otherwise only another GeoError2 with the same flag is equal,
        // and null is rejected by instanceof.
        if (this != obj) {
            if (obj instanceof GeoError2) {
                GeoError2 geoError2 = (GeoError2) obj;
                return this.isRefreshing == geoError2.isRefreshing;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.format("GeoError(isRefreshing=", ")", this.isRefreshing);
    }
}
