/*
 * Reads and writes whole files through streams wrapped by Sentry's file instrumentation. Each
 * method closes its stream whether its body succeeds or fails; on failure the error is passed to
 * closeFinally and rethrown. writeText always encodes UTF-8 and hands off to writeChunked.
 * writeChunked writes short strings in one call and long ones in chunks through a single reused
 * encoder.
 */
package valvovia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public class FileIo extends FileIoBase {
    public FileIo() {
        super(0);
    }

    public static String readText(File file, Charset charset) throws IOException {
        // Calling getClass on an argument throws NullPointerException for null before any file is
        // opened.
        charset.getClass();
        InputStreamReader inputStreamReader = new InputStreamReader(SentryFileInputStream.Factory.create(new FileInputStream(file), file), charset);
        String text;
        try {
            // On failure the reader is closed in the finally block and the error rethrown; on
            // success it is closed after the text is read.
            text = TextStreamsKt.readText(inputStreamReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(inputStreamReader, error);
            }
        }
        inputStreamReader.close();
        return text;
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        file.getClass();
        bytes.getClass();
        FileOutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
        try {
            outputStream.write(bytes);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(outputStream, error);
            }
        }
        outputStream.close();
    }

    public static void writeText(File file, String text) throws IOException {
        Charset charset = Charsets.UTF_8;
        text.getClass();
        charset.getClass();
        FileOutputStream stream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
        try {
            writeChunked(stream, text, charset);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(stream, error);
            }
        }
        stream.close();
    }

    // Long strings are encoded in 8K-char chunks; a dangling char left by the encoder is carried into the next chunk.
    public static final void writeChunked(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        byte[] bytes;
        fileOutputStream.getClass();
        str.getClass();
        // Strings under 16384 chars are encoded with one getBytes call and written in a single
        // write at the end.
        if (str.length() < 16384) {
            bytes = str.getBytes(charset);
            bytes.getClass();
        } else {
            CharsetEncoder baseEncoder = charset.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPLACE;
            // Malformed or unmappable input is replaced with the encoder's replacement bytes
            // instead of failing the write.
            CharsetEncoder encoder = baseEncoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction);
            CharBuffer charBuffer = CharBuffer.allocate(8192);
            encoder.getClass();
            // The byte buffer holds the worst case for one chunk: 8192 chars times maxBytesPerChar
            // rounded up. For UTF-8, with 3 bytes per char, that is 24576 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(((int) (float) Math.ceil(encoder.maxBytesPerChar())) * 8192);
            byteBuffer.getClass();
            int start = 0;
            int carry = 0;
            while (start < str.length()) {
                // Takes up to 8192 chars minus any carried one. For example, with carry 1 and
                // 20000 chars left, 8191 chars are copied in after slot 0.
                int min = Math.min(8192 - carry, str.length() - start);
                int end = start + min;
                char[] array = charBuffer.array();
                array.getClass();
                // New chars start at index carry, so a char carried into slot 0 stays ahead of
                // them.
                str.getChars(start, end, array, carry);
                charBuffer.limit(min + carry);
                // True only for the last chunk, which tells the encoder to flush anything it still
                // holds.
                boolean endOfInput = end == str.length();
                // A result other than underflow is reported as a failed check and ends the loop,
                // and no more chunks are written.
                if (!encoder.encode(charBuffer, byteBuffer, endOfInput).isUnderflow()) {
                    ErrorReporter2.illegalState("Check failed.");
                    break;
                }
                fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                // A char the encoder left unread, such as the high half of a surrogate pair split
                // at the chunk edge, is moved to slot 0 and counted in carry.
                if (charBuffer.position() != charBuffer.limit()) {
                    charBuffer.put(0, charBuffer.get());
                    carry = 1;
                } else {
                    carry = 0;
                }
                // Both buffers are reset so the next chunk starts writing at position 0.
                byteBuffer.clear();
                charBuffer.clear();
                start = end;
            }
            // The long path returns here, since every chunk has already been written inside the
            // loop.
            return;
        }
        fileOutputStream.write(bytes);
    }

    public FileIo(int i) {
        super(0);
    }
}
