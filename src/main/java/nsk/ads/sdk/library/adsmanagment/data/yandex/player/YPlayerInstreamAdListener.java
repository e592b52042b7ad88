/*
 * Package-private InstreamAdListener for the Yandex instream SDK, declaring no members.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import com.yandex.mobile.ads.instream.InstreamAdListener;

class YPlayerInstreamAdListener implements InstreamAdListener {
}
