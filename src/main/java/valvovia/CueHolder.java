package valvovia;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import androidx.media3.common.text.Cue;

import java.util.Comparator;

public final class CueHolder {
    public final Cue cue;
    public final int index;
    /**
     * Orders holders by index, highest first.
     */
    public static final Comparator<CueHolder> POOL = (first, second) -> Integer.compare(second.index, first.index);

    public CueHolder(SpannableStringBuilder text, Layout.Alignment directionAlignment, float defaultLineTop, int lineType,
                     float startPosition, int textSizeType, boolean defaultLineTopIsSet, int backgroundColor, int index) {
        // The line is a fraction (line type 0); lineType is its anchor and textSizeType the
        // position's anchor. The window color is set only when defaultLineTopIsSet; otherwise the
        // cue keeps no window color.
        Cue.Builder builder = new Cue.Builder()
                .setText(text)
                .setTextAlignment(directionAlignment)
                .setLine(defaultLineTop, Cue.LINE_TYPE_FRACTION)
                .setLineAnchor(lineType)
                .setPosition(startPosition)
                .setPositionAnchor(textSizeType);
        if (defaultLineTopIsSet) {
            builder.setWindowColor(backgroundColor);
        }
        cue = builder.build();
        this.index = index;
    }
}
