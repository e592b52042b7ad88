/*
 * A parcelable screen section that wraps a ScreenStore, draws it through ListContent inside a
 * Compose restart group, and writes only that store to a Parcel.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableContent extends ComposeSectionBase {
    public static final Parcelable.Creator<ParcelableContent> CREATOR = new ParcelCreator(16);
    public final ScreenStore content;

    public ParcelableContent(ScreenStore screenStore) {
        super(screenStore);
        screenStore.getClass();
        this.content = screenStore;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void renderContent(int i, Composer composer, Modifier combinable) {
        composer = composer.startRestartGroup(483171479);
        // The change bits are 4 or 2 for combinable and 32 or 16 for this. With i = 0 and neither
        // argument changed, flags = 18, and 18 & 19 equals 18, so the body may be skipped.
        int flags = (composer.changed(combinable) ? 4 : 2) | i | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // Keeps the bits for combinable in place and shifts the bits for this up six places
            // into the 7168 mask.
            ListContent(combinable, null, null, composer, (flags & 14) | (flags << 6 & 7168), 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a lambda holding this, combinable and i, so the scope can be run again
            // with the same arguments.
            endRestartGroup.updateScope(new RenderLambda(this, combinable, i, 11));
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Only content is written, so CREATOR must read back exactly this one parcelable.
        parcel.writeParcelable(this.content, i);
    }
}
