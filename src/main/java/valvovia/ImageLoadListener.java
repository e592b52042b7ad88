/*
 * Callback contract with one method for errors and one for decoded-image results.
 */
package valvovia;

public interface ImageLoadListener {
    void onError(ByteBuffer2 byteBuffer2);

    void onSuccess(DecodedImage decodedImage, CodecSelector codecSelector, TrackFormat trackFormat);
}
