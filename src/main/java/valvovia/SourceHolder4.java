/*
 * SourceState subtype that wraps one SourceInfo given at construction.
 */
package valvovia;

import ru.welsavia.channelone.tv1player.player.model.SourceInfo;

public final class SourceHolder4 extends SourceState {
    public final SourceInfo source;

    public SourceHolder4(SourceInfo sourceInfo) {
        this.source = sourceInfo;
    }
}
