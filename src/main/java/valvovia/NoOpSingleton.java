/*
 * Single AdEventsListener instance declaring no methods; its private constructor keeps INSTANCE
 * the only one.
 */
package valvovia;

public final class NoOpSingleton implements ru.welsavia.channelone.tv1player.player.AdEventsListener {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

    private NoOpSingleton() {
    }
}
