/*
 * Stores the arguments of a FlowUtils.drawLayout call so it can be replayed with just a Composer
 * and an Integer. Every invoke draws with the same captured values.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutDrawLambda implements Function2 {
    public final TextStyle rootNode;
    public final Map attributes;
    public final AnnotatedText leftPaint;
    public final AnnotatedText rightPaint;
    public final int width;
    public final int height;
    public final HorizontalBias modifier;

    /**
     * The final int parameter is not stored.
     */
    public LayoutDrawLambda(TextStyle rootNode, Map attributes, AnnotatedText leftPaint, AnnotatedText rightPaint, int width, int height, HorizontalBias modifier, int ignored) {
        this.rootNode = rootNode;
        this.attributes = attributes;
        this.leftPaint = leftPaint;
        this.rightPaint = rightPaint;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // The Integer argument is only null-checked; the changed flags always come from
        // updateChangedFlags(1).
        int changed = ResultUtils.updateChangedFlags(1);
        FlowUtils.drawLayout(this.rootNode, this.attributes, this.leftPaint, this.rightPaint, this.width, this.height, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
