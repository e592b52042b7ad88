/*
 * Plain mutable holder for one splice insert command's fields, with the break duration and the
 * sisp time nested as objects. toString prints the two reserved fields as constant zeros because
 * they are not kept.
 */
package nsk.ads.sdk.library.sctedecoder;

public final class SpliceInsert {
    public int availNum;
    public int availsExpected;
    /**
     * This is null when unset, and toString then shows breakDuration=null.
     */
    public BreakDuration breakDuration;
    public int durationFlag;
    public int outOfNetworkIndicator;
    public int programSpliceFlag;
    public SpliceTime sisp;
    public int spliceEventCancelIndicator;
    public int spliceEventID;
    public int spliceImmediateFlag;
    public int uniqueProgramID;

    @Override
    public final String toString() {
        // Nested objects are appended through String.valueOf, so unset ones read as "null" instead
        // of throwing.
        return new StringBuilder("SpliceInsert{spliceEventID=").append(this.spliceEventID).append(", spliceEventCancelIndicator=").append(this.spliceEventCancelIndicator).append(", reserved1=0, outOfNetworkIndicator=").append(this.outOfNetworkIndicator).append(", programSpliceFlag=").append(this.programSpliceFlag).append(", sisp=").append(this.sisp).append(", durationFlag=").append(this.durationFlag).append(", spliceImmediateFlag=").append(this.spliceImmediateFlag).append(", breakDuration=").append(this.breakDuration).append(", reserved2=0, uniqueProgramID=").append(this.uniqueProgramID).append(", availNum=").append(this.availNum).append(", availsExpected=").append(this.availsExpected).append('}').toString();
    }
}
