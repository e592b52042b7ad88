// Stand-in for DivKit's com.yandex.div.core.images.LoadReference (DivKit is not served by the
// registry): an image load under way, which can be called off.
package com.yandex.div.core.images;

public interface LoadReference {
    void cancel();
}
