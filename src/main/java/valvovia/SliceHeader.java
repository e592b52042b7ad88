package valvovia;

/**
 * Header fields of one H.264 slice that H264SampleState keeps for the current and the previous
 * slice.
 */
public final class SliceHeader {
    public boolean hasSliceType;
    public boolean isComplete;
}
