/*
 * Serializable season record with an id and a number, both defaulting to 0. The bit-mask
 * constructor sets each field from its argument only when that field's bit is set, and equals,
 * hashCode and toString use both fields.
 */
package valvovia;


import ru.obverix.core.network.api.models.common.SeasonApi;
import ru.obverix.core.network.api.models.experience.HistoryRawApi;

@kotlinx.serialization.Serializable
public final class SeasonApi2 {
    public static final HistoryRawApi.SeasonApi.Companion Companion = HistoryRawApi.SeasonApi.Companion;
    public static final SeasonApi2 EMPTY = new SeasonApi2();
    public final int id;
    public final int number;

    public SeasonApi2() {
        this.id = 0;
        this.number = 0;
    }

    /**
     * Bit 1 marks id as present and bit 2 marks number; for example, presentFields 2 with id 7 and
     * number 3 gives id 0 and number 3.
     */
    public SeasonApi2(int presentFields, int id, int number) {
        if ((presentFields & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((presentFields & 2) == 0) {
            this.number = 0;
        } else {
            this.number = number;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonApi2)) {
            return false;
        }
        SeasonApi2 other = (SeasonApi2) obj;
        return this.id == other.id && this.number == other.number;
    }

    public final int hashCode() {
        // Equals 31 * id + number, so id 1 and number 2 give 33.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "SeasonApi(id=" + this.id + ", number=" + this.number + ")";
    }
}
