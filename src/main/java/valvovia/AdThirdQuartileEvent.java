/*
 * Wraps one AdView in an immutable event whose equality, hash code and text all come from that
 * view alone, so two events holding equal views compare equal and hash alike.
 */
package valvovia;

import ru.valvoro.interfaces.AdView;

public final class AdThirdQuartileEvent extends AdEvent {
    public final AdView view;

    public AdThirdQuartileEvent(AdView action) {
        // The view should be non-null, since equals and hashCode call methods on it directly.
        this.view = action;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdThirdQuartileEvent) {
                return this.view.equals(((AdThirdQuartileEvent) obj).view);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.view.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AdThirdQuartile(view=" + this.view + ")";
    }
}
