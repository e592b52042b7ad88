package valvovia;

import com.belroro.compose.player.PlayerControlsType;

/**
 * Holds one PlayerControlsType set at construction.
 */
public final class ContentSourceHolder {
    public final PlayerControlsType source;

    public ContentSourceHolder(PlayerControlsType contentSource) {
        this.source = contentSource;
    }
}
