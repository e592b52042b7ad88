package valvovia;

import com.belroro.R;

public enum CornerSize {
    Large(true),
    Normal(false),
    Small(false),
    Collection(true);

    public final boolean wide;

    CornerSize(boolean z) {
        this.wide = z;
    }

    public final float getCornerRadius(wo6 composer) {
        switch (this) {
            case Large:
                float dimensionResource = StringFormatter2.dimensionResource(composer, 166688724, R.dimen.corners_4dp, composer, false);
                return dimensionResource;
            case Normal:
                float dimensionResource2 = StringFormatter2.dimensionResource(composer, 166690708, R.dimen.corners_6dp, composer, false);
                return dimensionResource2;
            case Small:
                float dimensionResource3 = StringFormatter2.dimensionResource(composer, 166692660, R.dimen.corners_4dp, composer, false);
                return dimensionResource3;
            case Collection:
                float dimensionResource4 = StringFormatter2.dimensionResource(composer, 166694773, R.dimen.corners_56dp, composer, false);
                return dimensionResource4;
            default:
                throw HashUtils.createInvalidKeyException(composer, 166687839, false);
        }
    }
}
