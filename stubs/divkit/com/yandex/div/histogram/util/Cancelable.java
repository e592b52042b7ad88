// Stand-in for DivKit's com.yandex.div.histogram.util.Cancelable (DivKit is not served by the
// registry): work that can be called off.
package com.yandex.div.histogram.util;

public interface Cancelable {
    void cancel();
}
