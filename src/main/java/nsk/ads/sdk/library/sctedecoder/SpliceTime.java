/*
 * Holds a decoded splice time: the time-specified flag and a 33-bit PTS value. Its text form has
 * no stored reserved fields and prints both of them as 0.
 */
package nsk.ads.sdk.library.sctedecoder;

import androidx.annotation.NonNull;

/*
    Used by
        SpliceInsert
        TimeSignal
 */
public class SpliceTime {

    public int timeSpecifiedFlag; // 1 bit

    public long ptsTime; // 33 bits

    @NonNull
    @Override
    public final String toString() {
        return "SpliceTime{" +
                "timeSpecifiedFlag=" + timeSpecifiedFlag +
                ", reserved1=" + 0 +
                ", ptsTime=" + ptsTime +
                ", reserved2=" + 0 +
        '}';
    }

}
