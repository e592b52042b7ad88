// Stand-in for DivKit's com.yandex.div.internal.AssertionErrorHandler (DivKit is not served by the
// registry): a type the app's dispatcher classes declare; nothing in the app calls into it.
package com.yandex.div.internal;

public interface AssertionErrorHandler {
}
