/*
 * Callback contract: stop, a title getter and progress reports with position and text.
 */
package valvovia;

public interface PlayerCallback {
    void stop();

    String getTitle();

    void onProgress(long position, String text);
}
