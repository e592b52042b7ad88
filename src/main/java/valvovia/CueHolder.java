package valvovia;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueHolder {
    public final TextCue cue;
    public final int index;
    public static final HolderPool POOL = new HolderPool(5);

    public CueHolder(SpannableStringBuilder text, Layout.Alignment directionAlignment, float defaultLineTop, int lineType,
                     float startPosition, int textSizeType, boolean defaultLineTopIsSet, int backgroundColor, int index) {
        // If defaultLineTopIsSet is false, backgroundColor is ignored and the fixed value
        // -16777216 (0xFF000000) is used.
        int color = defaultLineTopIsSet ? backgroundColor : -16777216;
        // The remaining slots are constants: Integer.MIN_VALUE and -3.4028235E38f, which equals
        // -Float.MAX_VALUE.
        cue = new TextCue(text, directionAlignment, null, null, defaultLineTop, 0, lineType, startPosition,
                textSizeType, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f,
                defaultLineTopIsSet, color, Integer.MIN_VALUE, 0.0f, 0);
        this.index = index;
    }
}
