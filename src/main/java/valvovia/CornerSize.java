/*
 * Names corner-size presets for Compose UI. Each preset resolves to a dimension resource through
 * the current Composer and carries a wide flag. getCornerRadius must be called during composition
 * because it opens and closes a replaceable group around the resource lookup.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.belroro.R;

import kotlin.NoWhenBranchMatchedException;

public enum CornerSize {
    Large(true),
    Normal(false),
    Small(false),
    Collection(true);

    /**
     * True only for Large and Collection, and the radius lookup does not read it.
     */
    public final boolean wide;

    CornerSize(boolean z) {
        this.wide = z;
    }

    /**
     * Large and Small both resolve to the 4dp resource, Normal to 6dp and Collection to 56dp. Each
     * branch has its own group key, so the composer can tell branches apart when the chosen
     * constant changes.
     */
    public final float getCornerRadius(Composer composer) {
        switch (this) {
            case Large:
                composer.startReplaceGroup(166688724);
                float dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.corners_4dp, composer, 0);
                composer.endReplaceGroup();
                return dimensionResource;
            case Normal:
                composer.startReplaceGroup(166690708);
                float dimensionResource2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.corners_6dp, composer, 0);
                composer.endReplaceGroup();
                return dimensionResource2;
            case Small:
                composer.startReplaceGroup(166692660);
                float dimensionResource3 = PrimitiveResources_androidKt.dimensionResource(R.dimen.corners_4dp, composer, 0);
                composer.endReplaceGroup();
                return dimensionResource3;
            case Collection:
                composer.startReplaceGroup(166694773);
                float dimensionResource4 = PrimitiveResources_androidKt.dimensionResource(R.dimen.corners_56dp, composer, 0);
                composer.endReplaceGroup();
                return dimensionResource4;
            default:
                // No constant reaches this branch, but the group is still opened and closed before
                // the throw so the composer stays balanced.
                composer.startReplaceGroup(166687839);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
    }
}
