/*
 * Runs audio through a chain of media3 AudioProcessors, and configure must run before any input is
 * queued. configure flushes every processor, keeps the active ones in order and takes each one's
 * current output buffer. queueInput feeds the caller's buffer to the first active processor and
 * feeds each later processor from the output buffer before it. The last output buffer is left for
 * the caller to read. End of stream enters at the first active processor and moves down as each
 * stage ends and drains.
 */
package valvovia;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.util.Assertions;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public final ImmutableList processors;
    public boolean inputEnded;

    public AudioProcessorChain(ImmutableList immutableList) {
        this.processors = immutableList;
        this.activeProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputEnded = false;
    }

    public final void configure() {
        ArrayList arrayList = this.activeProcessors;
        arrayList.clear();
        this.inputEnded = false;
        long timestamp = 0L;
        int i = 0;
        for (int index = 0; index < this.processors.size(); index++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.processors.get(index);
            audioProcessor.flush();
            if (audioProcessor.isActive()) {
                // Each active processor maps the running duration, starting from 0, to its output
                // duration; a negative result fails checkArgument with IllegalArgumentException.
                timestamp = audioProcessor.getDurationAfterProcessorApplied(timestamp);
                Assertions.checkArgument(timestamp >= 0);
                arrayList.add(audioProcessor);
            }
        }
        this.outputBuffers = new ByteBuffer[arrayList.size()];
        // With no active processor the array is empty and getLastOutputIndex returns -1, so this
        // loop is skipped.
        while (i <= getLastOutputIndex()) {
            this.outputBuffers[i] = ((AudioProcessor) arrayList.get(i)).getOutput();
            i++;
        }
    }

    public final int getLastOutputIndex() {
        return this.outputBuffers.length - 1;
    }

    public final boolean hasActiveProcessors() {
        return !this.activeProcessors.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        ImmutableList otherProcessors = ((AudioProcessorChain) obj).processors;
        ImmutableList ownProcessors = this.processors;
        if (ownProcessors.size() != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < ownProcessors.size(); i++) {
            // Processors are compared by identity, position by position, so chains built from
            // equal but distinct processor objects are not equal.
            if (ownProcessors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.processors.hashCode();
    }

    public final boolean isEnded() {
        return this.inputEnded && ((AudioProcessor) this.activeProcessors.get(getLastOutputIndex())).isEnded() && !this.outputBuffers[getLastOutputIndex()].hasRemaining();
    }

    /**
     * Marks the input as ended and queues end-of-stream on the first active processor; queueInput
     * passes it on down the chain. Does nothing with no active processor or when already ended.
     */
    public final void queueEndOfStream() {
        if (!hasActiveProcessors() || this.inputEnded) {
            return;
        }
        this.inputEnded = true;
        ((AudioProcessor) this.activeProcessors.get(0)).queueEndOfStream();
    }

    public final void queueInput(ByteBuffer byteBuffer) {
        // repeat until a full pass over the chain makes no progress
        int progress = 1;
        while (progress != 0) {
            progress = 0;
            for (int index = 0; index <= getLastOutputIndex(); index++) {
                // A stage whose earlier output is still unread is skipped; it is visited again
                // once the next stage or the caller has drained that buffer.
                if (!this.outputBuffers[index].hasRemaining()) {
                    ArrayList arrayList = this.activeProcessors;
                    AudioProcessor audioProcessor = (AudioProcessor) arrayList.get(index);
                    if (audioProcessor.isEnded()) {
                        // An ended stage with drained output passes end of stream to the next
                        // stage; the last stage has no next stage to pass it to.
                        if (!this.outputBuffers[index].hasRemaining() && index < getLastOutputIndex()) {
                            ((AudioProcessor) arrayList.get(index + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input;
                        // The first stage reads the caller's buffer and advances its position, or
                        // reads EMPTY_BUFFER once that buffer is drained. Later stages consume the
                        // previous stage's output buffer in place.
                        if (index > 0) {
                            input = this.outputBuffers[index - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            input = byteBuffer;
                        } else {
                            input = AudioProcessor.EMPTY_BUFFER;
                        }
                        long remaining = input.remaining();
                        audioProcessor.queueInput(input);
                        this.outputBuffers[index] = audioProcessor.getOutput();
                        // A stage counts as progress if it consumed input or left output. For
                        // example, consuming 4096 of 4096 bytes gives 4096 - 0 > 0, so another
                        // pass follows.
                        progress |= remaining - input.remaining() <= 0L && !this.outputBuffers[index].hasRemaining() ? 0 : 1;
                    }
                }
            }
        }
    }
}
