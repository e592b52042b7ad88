/*
 * A single Function1 that updates one MutableValue from its argument, with the update rule chosen
 * by kind. Some kinds store a layout request or offset as received, or a TransitionSize made from
 * a rounded position. Others derive booleans from text overflow or focus, toggle a flag, forward a
 * float or offset to a function held in the state, or draw a line in the stored colour. Kind 17
 * returns the held function's float result; every other kind returns Unit, and any kind above 23
 * or below 0 sets the state to true.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final int kind;
    public final MutableValue state;

    public StateSetter(MutableValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableValue state = this.state;
        switch (this.kind) {
            case 0: {
                state.setValue((LayoutRequest) obj);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutResult layoutResult = (LayoutResult) obj;
                // True when the text overflows or spans more than one line; for example, no
                // overflow with lineCount 1 gives false, and lineCount 2 gives true.
                state.setValue(!layoutResult.hasVisualOverflow() && layoutResult.paragraphs.lineCount <= 1 ? false : true);
                return Unit.INSTANCE;
            }
            case 2: {
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused()) {
                    // Only gaining focus writes false; losing focus leaves the value as it was.
                    state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue((LayoutRequest) obj);
                return Unit.INSTANCE;
            }
            case 4: {
                LayoutResult layoutResult = (LayoutResult) obj;
                // Only ever writes true, so once overflow has been seen the flag stays set until
                // some other code clears it.
                if (layoutResult.hasVisualOverflow()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TransitionOffset offset = (TransitionOffset) obj;
                long packedValue = offset.packedValue;
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Boolean) obj).booleanValue();
                // The new value does not depend on the argument: the stored Boolean is flipped, so
                // the state must already hold a non-null Boolean, or unboxing throws.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 7: {
                TransitionOffset offset = (TransitionOffset) obj;
                long packedValue = offset.packedValue;
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            case 8: {
                LayoutRequest layoutRequest = (LayoutRequest) obj;
                LayoutRequest parent = layoutRequest.getParent();
                // Without a parent the position is 0; otherwise the parent's localPositionOf for
                // this request is rounded and wrapped in a TransitionSize.
                long position = OffsetUtils.round(parent != null ? parent.localPositionOf(layoutRequest, 0L) : 0L);
                state.setValue(new TransitionSize(position));
                return Unit.INSTANCE;
            }
            case 9: {
                Float value = (Float) obj;
                ((Function1) state.getValue()).invoke(value);
                return Unit.INSTANCE;
            }
            case 10: {
                TransitionOffset offset = (TransitionOffset) obj;
                long packedValue = offset.packedValue;
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            case 11: {
                TransitionOffset offset = (TransitionOffset) obj;
                long packedValue = offset.packedValue;
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            case 12: {
                LayoutResult layoutResult = (LayoutResult) obj;
                // Unlike kind 4, this also writes false when there is no overflow.
                state.setValue(layoutResult.hasVisualOverflow());
                return Unit.INSTANCE;
            }
            case 13: {
                LayoutResult layoutResult = (LayoutResult) obj;
                state.setValue(layoutResult.hasVisualOverflow());
                return Unit.INSTANCE;
            }
            case 14: {
                FocusState focusState = (FocusState) obj;
                state.setValue(focusState.isFocused());
                return Unit.INSTANCE;
            }
            case 15: {
                FocusState focusState = (FocusState) obj;
                state.setValue(focusState.isFocused());
                return Unit.INSTANCE;
            }
            case 16: {
                state.setValue((LayoutRequest) obj);
                return Unit.INSTANCE;
            }
            case 17: {
                Float value = (Float) obj;
                // The only kind that returns a value: the held function's result, unboxed to a
                // float.
                return ((Number) ((Function1) state.getValue()).invoke(value)).floatValue();
            }
            case 18: {
                FocusState focusState = (FocusState) obj;
                state.setValue(focusState.isFocused());
                return Unit.INSTANCE;
            }
            case 19: {
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused()) {
                    // Only gaining focus writes true; losing focus leaves the flag alone, which is
                    // the opposite of kind 2, where gaining focus writes false.
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean value = (Boolean) obj;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 22: {
                DrawArea drawArea = (DrawArea) obj;
                // Here the state holds a ColorAlpha, whose packed colour is used for the line.
                long color = ((ColorAlpha) state.getValue()).value;
                // The draw area converts the lengths 34 and 14 to pixels.
                float lineLength = drawArea.toPx(34.0F);
                float strokeWidth = drawArea.toPx(14.0F);
                float halfStroke = strokeWidth / 2.0F;
                // the low 32 bits of the packed size hold the height
                float startY = Float.intBitsToFloat((int) (drawArea.getSize() & 0xffffffffL));
                // Each point packs the x float bits in the high 32 bits and the y bits in the low
                // 32. At a scale of 1 the stroke is 14 and half of it is 7, so the line runs along
                // the bottom edge from x = 7 to x = 34 − 7 = 27.
                long startXBits = Float.floatToRawIntBits(halfStroke);
                long start = Float.floatToRawIntBits(startY) & 0xffffffffL | startXBits << 32;
                float endY = Float.intBitsToFloat((int) (drawArea.getSize() & 0xffffffffL));
                DrawArea.drawLineDefaults(drawArea, color, start,
                        (long) Float.floatToRawIntBits(lineLength - halfStroke) << 32
                        | Float.floatToRawIntBits(endY) & 0xffffffffL, strokeWidth, 1, 480);
                return Unit.INSTANCE;
            }
            case 23: {
                LongOffset offset = (LongOffset) obj;
                ((Function1) state.getValue()).invoke(offset);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not listed, including negative ones, sets the state to true.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
