/*
 * Single-method callback that takes received transferable content and returns a
 * TransferableContent result.
 */
package valvovia;

import androidx.compose.foundation.content.TransferableContent;

public interface ContentReceiver {
    TransferableContent onReceiveContent(TransferableContent content);
}
