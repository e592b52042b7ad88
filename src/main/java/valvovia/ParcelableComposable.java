/*
 * Parcelable compose section that wraps a ScreenStore. Content draws the inherited list content
 * with padding inside a restartable group, and Compose skips it when its inputs are unchanged. The
 * item is the only state written to a parcel.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.ui.Modifier;

public final class ParcelableComposable extends ComposeSectionBase {

    public static final Parcelable.Creator<ParcelableComposable> CREATOR = new SectionCreator(3);
    public final ScreenStore item;
    public final ThrowHelper modifier;

    public ParcelableComposable(ScreenStore content) {
        super(content);
        // getClass() throws NullPointerException early if content is null.
        content.getClass();
        this.item = content;
        // The modifier is always DurationConverter.DEFAULT, which getModifier returns.
        this.modifier = DurationConverter.DEFAULT;
    }

    @Override
    public final void Content(int changed, Composer $composer, Modifier modifier) {
        $composer.startRestartGroup(-1651520688);
        // Bit pairs record whether modifier changed (4 rather than 2) and whether this changed (32
        // rather than 16), merged with the caller's flags.
        int dirty = ($composer.changed(modifier) ? 4 : 2) | changed | ($composer.changed(this) ? 32 : 16);
        boolean shouldCompose = true;
        // The body runs when the masked bits differ from 18, meaning an input changed; otherwise
        // the composer may skip the group.
        if (!$composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            shouldCompose = false;
        }

        if (shouldCompose) {
            // dirty << 6 & 7168 moves the modifier change bits into the slot that ListContent
            // reads for that argument.
            this.ListContent(PaddingModifiers.withContentPadding(modifier), null, null, $composer, dirty << 6 & 7168, 6);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda, so Compose can recompose only this section with the same
            // modifier and flags.
            scope.updateScope(new SectionContentRestart(this, modifier, changed, 6));
        }
    }

    @Override
    public final ThrowHelper getModifier() {
        return this.modifier;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // getClass() throws if dest is null; only item goes into the parcel.
        dest.getClass();
        dest.writeParcelable(item, flags);
    }
}
