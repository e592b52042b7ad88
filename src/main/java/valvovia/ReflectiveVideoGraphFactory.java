/*
 * Builds a video graph by creating a media3 SingleInputVideoGraph factory through reflection,
 * handing it this class's ReflectiveTransformerFactory, and delegating createVideoGraph to it. A
 * new factory is created on every call. If the reflective step throws, the exception is reported
 * and null is returned.
 */
package valvovia;

import android.content.Context;

import androidx.media3.effect.SingleInputVideoGraph$Factory;

public final class ReflectiveVideoGraphFactory implements VideoGraphFactory {

    public final ReflectiveTransformerFactory graphFactory = new ReflectiveTransformerFactory();

    @Override
    public final PlayerListeners createVideoGraph(Context context, GraphSettings graphSettings, GraphListener graphListener, GraphOptions graphOptions) {
        VideoGraphFactory graphFactory;
        try {
            graphFactory = (VideoGraphFactory) SingleInputVideoGraph$Factory.class.getConstructor(TransformerFactory.class).newInstance(this.graphFactory);
        } catch (Exception e) {
            CoroutineErrors.report(e);
            return null;
        }
        return graphFactory.createVideoGraph(context, graphSettings, graphListener, graphOptions);
    }
}
