/*
 * Data node for the div JSON library that holds two expressions, an ExpressionInsets and two
 * TransitionModels. It has a memoized content hash, and its JSON output is delegated to the
 * built-in parser component's slider codec.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivStrokeData implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs; after that it holds the computed sum, which later calls return
     * without recomputing.
     */
    public Integer cachedHash;
    public final Expression startValue;
    public final ExpressionInsets shadowStyle;
    public final Expression endValue;
    public final TransitionModel offsetX;
    public final TransitionModel offsetY;

    public DivStrokeData(Expression startValue, ExpressionInsets shadowStyle, Expression endValue, TransitionModel offsetX, TransitionModel offsetY) {
        this.startValue = startValue;
        this.shadowStyle = shadowStyle;
        this.endValue = endValue;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int hash() {
        int startHash;
        int shadowHash;
        int offsetXHash;
        int offsetYHash;
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The sum starts from the Kotlin class hash. Expressions add their hashCode, nested models
        // add their own hash(), and each null field adds 0.
        int classHash = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DivStrokeData.class).hashCode();
        Expression startValue = this.startValue;
        if (startValue != null) {
            startHash = startValue.hashCode();
        } else {
            startHash = 0;
        }
        int afterStart = classHash + startHash;
        ExpressionInsets shadowStyle = this.shadowStyle;
        if (shadowStyle != null) {
            shadowHash = shadowStyle.hash();
        } else {
            shadowHash = 0;
        }
        int afterShadow = afterStart + shadowHash;
        Expression endValue = this.endValue;
        int afterEnd = afterShadow + (endValue != null ? endValue.hashCode() : 0);
        TransitionModel offsetX = this.offsetX;
        if (offsetX != null) {
            offsetXHash = offsetX.hash();
        } else {
            offsetXHash = 0;
        }
        int afterOffsetX = afterEnd + offsetXHash;
        TransitionModel offsetY = this.offsetY;
        if (offsetY != null) {
            offsetYHash = offsetY.hash();
        } else {
            offsetYHash = 0;
        }
        // Plain addition: overflow wraps, and swapping the values of two fields of the same type
        // gives the same total.
        int total = afterOffsetX + offsetYHash;
        this.cachedHash = Integer.valueOf(total);
        return total;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serialization uses the writer taken from the parser component's k7 value, together with
        // the default parsing context.
        return ((SliderJsonCodec) BuiltInParserKt.getBuiltInParserComponent().k7.getValue()).writeSlider(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
