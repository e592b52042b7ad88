/*
 * Builds a 22-character identifier by Base64-encoding 16 random UUID bytes plus one extra byte,
 * after reshaping the first byte's high bits.
 */
package valvovia;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuid {
    public static final byte versionMask = Byte.parseByte("01110000", 2);
    public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

    public static String randomId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBufferWrap = ByteBuffer.wrap(new byte[17]);
        byteBufferWrap.putLong(uuid.getMostSignificantBits());
        byteBufferWrap.putLong(uuid.getLeastSignificantBits());
        byte[] bArrArray = byteBufferWrap.array();
        // The original first byte is kept in the spare last byte before its high bits are overwritten
        bArrArray[16] = bArrArray[0];
        // Keeps the low four bits and sets bits 4 to 6, which clears bit 7; for example, 0xFF
        // becomes 0x7F.
        bArrArray[0] = (byte) ((bArrArray[0] & lowNibbleMask) | versionMask);
        String str = new String(Base64.encode(bArrArray, 11), Charset.defaultCharset());
        // 17 bytes are 136 bits, which need 23 Base64 characters; keeping 22 keeps 132 bits, so
        // the last four bits of the copied byte are dropped.
        return str.substring(0, 22);
    }
}
