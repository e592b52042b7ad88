/*
 * Pairs a feed source with a TransitionHolder that each instance creates with argument 0.
 */
package valvovia;

public final class ResourceHolder3 {
    public final FeedSource feedSource;
    public final TransitionHolder transitionHolder = new TransitionHolder(0);

    public ResourceHolder3(FeedSource feedSource) {
        this.feedSource = feedSource;
    }
}
