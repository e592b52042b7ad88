package valvovia;

/**
 * Input buffer that adds a mutable long timeUs, zero until set.
 */
public class SizedBuffer extends InputBuffer {
    public long timeUs;

    public SizedBuffer(int i) {
        super(i);
    }
}
