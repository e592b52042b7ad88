/*
 * Reads the child item elements of an XML state list into two parallel arrays: a trimmed state
 * spec for each item and a WidthChangeItem holding an optional size. parseItems walks the parser
 * from its current position, reads the size attribute through the theme when one is given,
 * collects the item's boolean states, and appends the pair. Both arrays grow together by ten slots
 * when full. The first item, and any later item with no states, becomes defaultItem.
 */
package valvovia;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.belroro.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {

    /**
     * Number of filled slots in stateSpecs and items; both arrays can be longer than this.
     */
    public int count;

    /**
     * Must be non-null before parseItems runs, because its length is read before the first append.
     */
    public int[][] stateSpecs;

    /**
     * Replaced by the first item and by each later item whose trimmed spec is empty, so the last
     * such item wins.
     */
    public WidthChangeItem defaultItem;

    public WidthChangeItem[] items;

    public final void parseItems(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int depth;
        TypedArray obtainAttributes;
        // Items are the direct children, one level below the element the parser is on when parsing
        // starts.
        int innerDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int event = xmlResourceParser.next();
            // XmlPullParser uses 1 for END_DOCUMENT and 3 for END_TAG; an end tag shallower than
            // the children closes the list.
            if (event == 1 || ((depth = xmlResourceParser.getDepth()) < innerDepth && event == 3)) {
                break;
            }
            // 2 is START_TAG; deeper nested tags and tags not named item are passed over.
            if (event == 2 && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrs = R.styleable.StateListSizeChange;
                // Without a theme the attributes are read unstyled, so theme attribute references
                // are not resolved.
                if (theme == null) {
                    obtainAttributes = resources.obtainAttributes(attributeSet, attrs);
                } else {
                    obtainAttributes = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                TypedValue peekValue = obtainAttributes.peekValue(0);
                SizeValue sizeValue = null;
                if (peekValue != null) {
                    int type = peekValue.type;
                    // TypedValue type 5 is TYPE_DIMENSION and 6 is TYPE_FRACTION; any other type
                    // leaves sizeValue null. For example, 50% read with base 1 gives 0.5.
                    if (type == 5) {
                        sizeValue = new SizeValue(SizeUnit.PIXELS, TypedValue.complexToDimensionPixelSize(peekValue.data, obtainAttributes.getResources().getDisplayMetrics()));
                    } else if (type == 6) {
                        sizeValue = new SizeValue(SizeUnit.PERCENT, peekValue.getFraction(1.0f, 1.0f));
                    }
                }
                obtainAttributes.recycle();
                // Sized for every attribute; widthChange is skipped, so only the first stateCount
                // entries are used.
                int[] states = new int[attributeSet.getAttributeCount()];
                int stateCount = 0;
                for (int index = 0; index < states.length; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    if (attributeNameResource != R.attr.widthChange) {
                        int nextCount = stateCount + 1;
                        // A false value stores the negated resource id, which StateSet treats as a
                        // state that must be off. For example, a false pressed attribute is stored
                        // as minus its id.
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                // Keeps only the first stateCount entries; an item with no states gives an empty
                // array.
                int[] trimStateSet = StateSet.trimStateSet(states, stateCount);
                WidthChangeItem item = new WidthChangeItem(sizeValue);
                int currentCount = this.count;
                if (currentCount == 0 || trimStateSet.length == 0) {
                    this.defaultItem = item;
                }
                int[][] specs = this.stateSpecs;
                // Both arrays grow by ten together so their indices stay aligned; for example,
                // count 10 in 10 slots becomes 20 slots with entries 0 to 9 copied.
                if (currentCount >= specs.length) {
                    int newSize = currentCount + 10;
                    int[][] newSpecs = new int[newSize][];
                    System.arraycopy(specs, 0, newSpecs, 0, currentCount);
                    this.stateSpecs = newSpecs;
                    WidthChangeItem[] newItems = new WidthChangeItem[newSize];
                    System.arraycopy(this.items, 0, newItems, 0, currentCount);
                    this.items = newItems;
                }
                // Read again because the arrays may have just been replaced.
                int[][] currentSpecs = this.stateSpecs;
                int position = this.count;
                currentSpecs[position] = trimStateSet;
                this.items[position] = item;
                this.count = position + 1;
            }
        }
    }
}
