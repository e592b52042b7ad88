// Stand-in for DivKit's com.yandex.div.core.downloader.DivDownloader (DivKit is not served by the
// registry): a type the app's classes declare; nothing in the app calls into it.
package com.yandex.div.core.downloader;

public interface DivDownloader {
}
