/*
 * VideoPlayer type for the Yandex instream SDK, nesting an empty listener interface.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import com.yandex.mobile.ads.instream.player.content.VideoPlayer;

public class YPlayer implements VideoPlayer {
    public interface YandexInstreamListener {
    }

}
