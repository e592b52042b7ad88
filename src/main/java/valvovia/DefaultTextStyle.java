/*
 * Holds one shared text style built from the primary colour token and a single bold font resource,
 * wrapped in a one-entry font family list.
 */
package valvovia;

import com.belroro.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class DefaultTextStyle {
    public static final TextStyle DEFAULT_STYLE = new TextStyle(ColorTokens.primary, 0L, null, new FontFamilyList(Objects.requireNonNull(Arrays.asList(new ResourceFont[]{Fonts.create(R.font.dazn_oscine_xbold, FontWeight.BOLD)}))), 0L, 0, 0L, new StyleExtras(), new TextDecorationRef(DecorationKind.defaultKind, 0, 0), 15204318);
}
