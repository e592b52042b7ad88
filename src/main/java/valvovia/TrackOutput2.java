package valvovia;

public interface TrackOutput2 {
    int sampleData(DataInput2 dataInput2, int i, boolean z);

    /**
     * Forwards unchanged to sampleData.
     */
    default int writeSampleData(DataInput2 dataInput2, int i, boolean z) {
        return sampleData(dataInput2, i, z);
    }

    default void sampleData(int i, ByteBuffer2 byteBuffer2) {
        // Forwards with i as the length and 0 as the third argument.
        sampleData(byteBuffer2, i, 0);
    }

    void sampleData(ByteBuffer2 byteBuffer2, int i, int i2);

    void sampleMetadata(long j, int i, int i2, int i3, CryptoData2 cryptoData2);

    /**
     * By default the offset is ignored.
     */
    default void setSampleOffsetUs(long j) {
    }

    void format(Ac4Format ac4Format);
}
