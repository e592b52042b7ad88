/*
 * Wraps a SpliceTime created up front, so the decoder writes into it without a null check.
 */
package nsk.ads.sdk.library.sctedecoder;

public class TimeSignal {

    public final SpliceTime spliceTime = new SpliceTime();

}
