package valvovia;

/**
 * Where ChunkedDataSource delivers each ICY metadata block: the track that receives it, the start
 * time used until the first sample is sent, and the queue that gives the time after that. Written
 * from ChunkedDataSource, its only caller, with only the fields it reads and sets.
 */
public class IcyMetadataReader {
    public boolean sentSample;
    public long startTimeUs;
    public QueuedTimestampSource sampleQueue;
    public TrackOutput2 trackOutput;
}
