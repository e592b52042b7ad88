/*
 * Plain mutable holder for a decoded splice section header and its splice insert command, assigned
 * field by field and read directly. toString lists every field and appends the nested spliceInsert
 * through that object's own toString.
 */
package nsk.ads.sdk.library.sctedecoder;

public final class SpliceInfoSection {
    public int cwIndex;
    public int CRC32;
    public int descriptorLoopLength;
    public int encryptedPacket;
    public int encryptionAlgorithm;
    public int privateIndicator;
    public int protocolVersion;
    public int reserved1;
    public int sectionLength;
    public int sectionSyntaxIndicator;
    /**
     * This stays null until assigned, and toString then prints "null" for it.
     */
    public SpliceInsert spliceInsert;
    public int spliceCommandLength;
    public int spliceCommandType;
    public int tableID;
    public int tier;
    public long ptsAdjustment;

    @Override
    public final String toString() {
        // alignmentStuffing and eCRC32 are not stored, so they always print as 0.
        return "SpliceInfoSection{tableID=" + this.tableID + ", sectionSyntaxIndicator=" + this.sectionSyntaxIndicator + ", privateIndicator=" + this.privateIndicator + ", reserved1=" + this.reserved1 + ", sectionLength=" + this.sectionLength + ", protocolVersion=" + this.protocolVersion + ", encryptedPacket=" + this.encryptedPacket + ", encryptionAlgorithm=" + this.encryptionAlgorithm + ", ptsAdjustment=" + this.ptsAdjustment + ", cwIndex=" + this.cwIndex + ", tier=" + this.tier + ", spliceCommandLength=" + this.spliceCommandLength + ", spliceCommandType=" + this.spliceCommandType + ", descriptorLoopLength=" + this.descriptorLoopLength + ", alignmentStuffing=0, eCRC32=0, CRC32=" + this.CRC32 + ", spliceInsert=" + this.spliceInsert + '}';
    }
}
