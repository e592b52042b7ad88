package valvovia;

/**
 * Single-method contract that turns an index, track group info and values into an RtspBody.
 */
public interface TextLayoutFactory {
    RtspBody measure(int index, TrackGroupInfo trackGroupInfo, int[] values);
}
