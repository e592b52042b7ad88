/*
 * Sealed load states: seven singleton objects plus Error, which carries its exception, so a when
 * over them can be exhaustive.
 */
package valvovia

public sealed class LoadState {

    public object NotLoading : LoadState()

    public object Loading : LoadState()

    public class Error(val exception: Exception) : LoadState()

    public object Complete : LoadState()

    public object Refreshing : LoadState()

    public object Cancelled : LoadState()

    public object Stopped : LoadState()

    public object Paused : LoadState()
}
