package valvovia;

import android.content.Context;

/** Gives the context a view model builds its player with; null while none is available. */
public interface AppContextProvider {
    Context getContext();
}
