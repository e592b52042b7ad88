package valvovia;

import android.os.Parcelable;

public final class TariffSelectAction implements Tagged {
    public final SubscriptionTariff entity;

    static {
        Parcelable.Creator<SubscriptionTariff> creator = SubscriptionTariff.CREATOR;
    }

    public TariffSelectAction(SubscriptionTariff subscriptionTariff) {
        this.entity = subscriptionTariff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TariffSelectAction) {
            return this.entity.equals(((TariffSelectAction) obj).entity);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entity.hashCode();
    }

    @Override
    public final String toString() {
        return "OnTariffSelect(entity=" + this.entity + ")";
    }
}
