/*
 * Writes strings to the delegate as a TextSink, first checking that the sink is still open.
 */
package valvovia;

public final class ForwardingWriter extends ForwardingSinkBase {
    public final void writeText(String str) {
        ensureOpen();
        ((TextSink) delegate).write(str);
    }

    public ForwardingWriter(SinkProvider sinkProvider) {
        super(sinkProvider);
    }
}
