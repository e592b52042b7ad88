/*
 * Immutable value record for one ad entry whose equality, hashing and printed form are derived
 * from its fields, so two records built from the same values are interchangeable as map keys or
 * list elements.
 */
package nsk.ads.sdk.library.adsmanagment.ads.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;


/**
 * Запись о рекламном ролике: порядковый номер, время в миллисекундах, идентификатор и источник.
 */
public final class AdRecord {
        public final int seq;
        public final long timestamp;
        public final String id;
        public final String source;

        public AdRecord(int seq, long timestamp, @NonNull String id, @Nullable String source) {
                this.seq = seq;
                this.timestamp = timestamp;
                this.id = id;
                this.source = source;
        }

        @Override
        public boolean equals(@Nullable Object o) {
                if (!(o instanceof AdRecord)) return false;
                AdRecord r = (AdRecord) o;
                // All four fields must match, and Objects.equals lets a null id or source compare
                // equal only to another null.
                return seq == r.seq && timestamp == r.timestamp && Objects.equals(id, r.id) && Objects.equals(source, r.source);
        }

        @Override
        public int hashCode() {
                // Fields are folded in the order timestamp, seq, id, source, multiplying by 31
                // between steps; for example timestamp 0 and seq 1 give 31 * 31 = 961 before id is
                // added.
                int result = (Long.hashCode(timestamp) + seq * 31) * 31;
                int i = (Objects.hashCode(id) + result) * 31;
                return Objects.hashCode(source) + i;
        }

        @Override
        @NonNull
        public String toString() {
                // Integer division truncates to whole seconds, so 1500 ms prints as "1s"; source
                // is not printed, so records that are not equal can print the same.
                return "Ad[seq=" + seq + ", " + (timestamp / 1000) + "s, id=" + id + "]";
        }
}
