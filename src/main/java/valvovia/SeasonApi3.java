/*
 * Serializable season value holding an id and a number, both 0 unless given, with equality,
 * hashing and text built from those two fields only.
 */
package valvovia;


import ru.obverix.core.network.api.models.common.SeasonApi;
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi;

@kotlinx.serialization.Serializable
public final class SeasonApi3 {
    public static final CwItemApi.SeasonApi.Companion Companion = CwItemApi.SeasonApi.Companion;
    /**
     * Shared instance with id 0 and number 0, equal to any other season built without data.
     */
    public static final SeasonApi3 EMPTY = new SeasonApi3();
    public final int id;
    public final int number;

    // seen: bit mask of the fields present in the serialized data
    public SeasonApi3(int seen, int id, int number) {
        // Each field keeps its argument only when its bit is set: seen 2 with id 7 and number 3
        // gives id 0, number 3.
        if ((seen & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.number = 0;
        } else {
            this.number = number;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonApi3)) {
            return false;
        }
        SeasonApi3 seasonApi3 = (SeasonApi3) obj;
        if (this.id != seasonApi3.id) {
            return false;
        }
        return this.number == seasonApi3.number;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times id plus number, so id 2 and number 3 hash to 65.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "SeasonApi(id=" + this.id + ", number=" + this.number + ")";
    }

    public SeasonApi3() {
        this.id = 0;
        this.number = 0;
    }
}
