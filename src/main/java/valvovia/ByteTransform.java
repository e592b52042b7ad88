/*
 * Declares a transform that turns a byte array range into new bytes.
 */
package valvovia;

public interface ByteTransform {
	byte[] transform(byte[] bytes, int offset, int limit);
}
