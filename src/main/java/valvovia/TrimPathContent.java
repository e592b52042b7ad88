/*
 * Trim path content for an animation layer: it creates three keyframe animations from the spec,
 * registers each with the owner and listens to all three. A change in any of them is passed on to
 * every listener added through addListener, in insertion order.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements ContentItem, ValueChangeListener {
    public final KeyframeAnimation firstFlow;
    public final KeyframeAnimation secondFlow;
    public final KeyframeAnimation thirdFlow;
    public final boolean hasSource;
    public final TrimConfig config;
    /**
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    public final ArrayList listeners;

    public TrimPathContent(AnimationLayer owner, TrimPathSpec json) {
        this.hasSource = json.hasSource();
        this.config = json.getConfig();
        this.firstFlow = json.getFirst().createAnimation();
        this.secondFlow = json.getSecond().createAnimation();
        this.thirdFlow = json.getThird().createAnimation();
        this.listeners = new ArrayList();
        owner.addAnimation(this.firstFlow);
        owner.addAnimation(this.secondFlow);
        owner.addAnimation(this.thirdFlow);
        this.firstFlow.addListener(this);
        this.secondFlow.addListener(this);
        this.thirdFlow.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            // The size is read on every pass, so a listener added during notification is also
            // called in the same pass.
            if (i < arrayList.size()) {
                ValueChangeListener listener = (ValueChangeListener) arrayList.get(i);
                listener.onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void setContents(List oldItems, List newItems) {
    }

    public final void addListener(ValueChangeListener listener) {
        this.listeners.add(listener);
    }
}
