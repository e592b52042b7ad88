/*
 * Tagged value wrapping one SubsMultiTariffEntity. Equality and hash code come from the entity
 * alone, and toString prints it as OnTariffSelect(entity=…).
 */
package valvovia;

import android.os.Parcelable;
import com.belroro.entity.SubsMultiTariffEntity;

public final class TariffSelectAction implements Tagged {
    public final SubsMultiTariffEntity entity;

    static {
        // Reading CREATOR forces SubsMultiTariffEntity's class initialization; the value itself is
        // discarded.
        Parcelable.Creator<SubsMultiTariffEntity> creator = SubsMultiTariffEntity.CREATOR;
    }

    public TariffSelectAction(SubsMultiTariffEntity subscriptionTariff) {
        this.entity = subscriptionTariff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TariffSelectAction) {
            // The entity must be non-null, because equals and hashCode call it directly.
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
