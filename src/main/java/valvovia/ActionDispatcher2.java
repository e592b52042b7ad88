/*
 * Turns a UI item event into an action for one episode and hands it to the callback; the variant
 * chosen at construction decides which action, and every branch returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.belroro.repositories.models.VideoType;

public final class ActionDispatcher2 implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final Episode2 episode;

    public ActionDispatcher2(Function1 callback, Episode2 episode, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.episode = episode;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 opens the episode as EPISODE content, variants 1 and 2 both report a content
        // event, and any other value selects the episode itself; an argument of the wrong type
        // fails with ClassCastException.
        switch(this.variant) {
            case 0: {
                ItemEvent event = (ItemEvent)value;
                // Throws NullPointerException on a null event before any action is built.
                event.getClass();
                this.callback.invoke(new OpenContentAction(event, this.episode.getId(), VideoType.EPISODE));
                return Unit.INSTANCE;
            }
            case 1: {
                ItemEvent event = (ItemEvent)value;
                event.getClass();
                this.callback.invoke(new ContentEventAction(event, this.episode.getId()));
                return Unit.INSTANCE;
            }
            case 2: {
                ItemEvent event = (ItemEvent)value;
                event.getClass();
                this.callback.invoke(new ContentEventAction(event, this.episode.getId()));
                return Unit.INSTANCE;
            }
            default: {
                ((ItemPayload)value).getClass();
                this.callback.invoke(new SelectEpisodeAction(this.episode));
                return Unit.INSTANCE;
            }
        }
    }
}
