package valvovia;

public interface TimestampListener {
    void onTimestamp(long timestampUs, ByteCursor byteCursor);
}
