// Stand-in for com.yandex.android:mobileads (not served by the registry): one ad break of an
// instream ad.
package com.yandex.mobile.ads.instream

interface InstreamAdBreak
