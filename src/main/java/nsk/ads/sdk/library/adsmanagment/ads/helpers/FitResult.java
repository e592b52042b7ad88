/*
 * Value object that bundles a list with a flag, three millisecond durations and a FitReason. The
 * list is wrapped read-only when the object is built. Every field takes part in equals and
 * hashCode, so two results match only when all six agree.
 */
package nsk.ads.sdk.library.adsmanagment.ads.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;


/**
 * Результат подгонки списка роликов: неизменяемый итоговый список {@link #ads}, признак
 * {@link #fitted}, общая длительность {@link #total}, длительность заглушки {@link #stubGap},
 * {@link #ftl} (все в миллисекундах) и причина {@link #reason}.
 */
public final class FitResult {
        @NonNull
        public final List ads;
        public final boolean fitted;
        public final long total;
        public final long stubGap;
        public final FitReason reason;
        public final long ftl;

        public FitResult(@NonNull List ads, long total, long stubGap, long ftl, boolean fitted, FitReason reason) {
                // Collections.unmodifiableList wraps without copying, so callers cannot modify ads
                // through this object, but later changes to the list passed in remain visible
                // through it.
                this.ads = Collections.unmodifiableList(ads);
                this.total = total;
                this.stubGap = stubGap;
                this.ftl = ftl;
                this.fitted = fitted;
                this.reason = reason;
        }

        @Override
        public boolean equals(@Nullable Object o) {
                if (!(o instanceof FitResult)) return false;
                FitResult r = (FitResult) o;
                // Primitive fields are compared first; ads uses list equality, element by element
                // in order, and reason goes through Objects.equals so a null reason is allowed.
                return fitted == r.fitted && total == r.total && stubGap == r.stubGap && ftl == r.ftl && Objects.equals(ads, r.ads) && Objects.equals(reason, r.reason);
        }

        @Override
        public int hashCode() {
                // The fields are nested in the order fitted, total, stubGap, ftl, ads, reason,
                // with a factor of 31 at each step; the int arithmetic may overflow and wrap,
                // which still yields a consistent hash.
                int result = (Long.hashCode(ftl) + (Long.hashCode(stubGap) + (Long.hashCode(total) + Boolean.hashCode(fitted) * 31) * 31) * 31) * 31;
                int i = (Objects.hashCode(ads) + result) * 31;
                return Objects.hashCode(reason) + i;
        }

        @NonNull
        @Override
        public String toString() {
                // Only the list size is printed, not the elements, so two results with different
                // ads of equal count print alike.
                return "FitResult[fitted=" + fitted + ", reason=" + reason + ", ads=" + ads.size() + ", total=" + total + "ms, stubGap=" + stubGap + "ms, ftl=" + ftl + "ms]";
        }
}
