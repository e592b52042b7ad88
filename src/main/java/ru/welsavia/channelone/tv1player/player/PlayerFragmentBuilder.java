/*
 * Holds a single Bundle, created with the builder, that callers fill with arguments.
 */
package ru.welsavia.channelone.tv1player.player;

import android.os.Bundle;

public class PlayerFragmentBuilder {
    public final Bundle args = new Bundle();
}
