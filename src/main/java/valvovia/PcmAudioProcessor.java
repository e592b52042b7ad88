/*
 * Converts nine sample layouts into two-byte little-endian samples. onConfigure accepts those
 * encoding codes and declares output encoding 2, or returns NOT_SET when the input is already
 * encoding 2, which leaves the processor inactive. queueInput then sizes an output buffer from the
 * input length and rewrites each sample. The sizing switch and the conversion switch both branch
 * on the same encoding, so for every encoding they must agree on how many input bytes make one
 * output sample.
 */
package valvovia;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

public final class PcmAudioProcessor extends BaseAudioProcessor {
    
    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int i = audioFormat.encoding;
        // Sample rate and channel count pass through unchanged. Any encoding outside this list is
        // rejected with UnhandledAudioFormatException.
        if (i == 3 || i == 2 || i == 268435456 || i == 21 || i == 1342177280 || i == 22 || i == 1610612736 || i == 4 || i == 1879048192) {
            return i != 2 ? new AudioProcessor.AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // The output length is derived from the input length. One-byte samples double it, two-byte
        // samples keep it, four-byte samples halve it, three-byte samples give two thirds of it
        // and eight-byte samples a quarter. For example, 300 bytes of three-byte samples become
        // (300 / 3) * 2 = 200 bytes.
        int i = limit - position;
        int encoding = inputAudioFormat.encoding;
        switch (encoding) {
            case 3:
                i *= 2;
                break;
            case 4:
                i /= 2;
                break;
            case 21:
                i = ((i / 3) * 2) + 0;
                break;
            case 22:
                i /= 2;
                break;
            case 268435456:
                break;
            case 1342177280:
                i = ((i / 3) * 2) + 0;
                break;
            case 1610612736:
                i = (i / 2) + 0;
                break;
            case 1879048192:
                i = (i / 4) + 0;
                break;
            default:
                ThrowHelper.throwIllegalState();
                return;
        }
        // The loops read with absolute get(index), so the input position stays where it is until
        // it is moved to the limit at the end.
        ByteBuffer outputBuffer = replaceOutputBuffer(i);
        switch (encoding) {
            case 3:
                while (position < limit) {
                    outputBuffer.put((byte) 0);
                    // Each input byte becomes a zero low byte followed by the byte minus 128 as
                    // the high byte. So 128 becomes 0 and 0, and 255 becomes 0 and 127.
                    outputBuffer.put((byte) ((byteBuffer.get(position) & 255) - 128));
                    position++;
                }
                break;
            case 4:
                while (position < limit) {
                    // Floats are clamped to [-1, 1], scaled by 32767 and truncated, then written
                    // low byte first. So 0.5f gives 16383, and 2.0f is clipped to 32767.
                    short s = (short) (Util.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                    outputBuffer.put((byte) (s & 255));
                    outputBuffer.put((byte) ((s >> 8) & 255));
                    position += 4;
                }
                break;
            case 21:
                while (position < limit) {
                    // Keeps bytes 1 and 2 of each three-byte sample and drops byte 0.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position + 2));
                    position += 3;
                }
                break;
            case 22:
                while (position < limit) {
                    // Keeps bytes 2 and 3 of each four-byte sample and drops the lower two.
                    outputBuffer.put(byteBuffer.get(position + 2));
                    outputBuffer.put(byteBuffer.get(position + 3));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    // Swaps each byte pair, which reverses its byte order.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 2;
                }
                break;
            case 1342177280:
                while (position < limit) {
                    // Writes the first two bytes of each three-byte sample in swapped order and
                    // drops the third.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 3;
                }
                break;
            case 1610612736:
                while (position < limit) {
                    // Writes the first two bytes of each four-byte sample in swapped order and
                    // drops the other two.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 4;
                }
                break;
            case 1879048192:
                while (position < limit) {
                    // Applies the same clamp, scale and byte order as the float case, to
                    // eight-byte doubles.
                    short s = (short) (Math.max(-1.0, Math.min(byteBuffer.getDouble(position), 1.0)) * 32767.0);
                    outputBuffer.put((byte) (s & 255));
                    outputBuffer.put((byte) ((s >> 8) & 255));
                    position += 8;
                }
                break;
            default:
                ThrowHelper.throwIllegalState();
                return;
        }
        // Marks the whole input as consumed. flip then makes the bytes just written readable from
        // position 0.
        byteBuffer.position(byteBuffer.limit());
        outputBuffer.flip();
    }
}
