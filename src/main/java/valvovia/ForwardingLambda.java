/*
 * Saves every argument of one button call so the call can be repeated later with a Composer.
 * invoke forwards the saved values, together with the saved change flags (1 ORed in, then passed
 * through ResultUtils.updateChangedFlags) and the saved default flags.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import com.belroro.widget.compose.widget.buttons.ButtonGhostExtendedKt;
import com.belroro.widget.compose.widget.buttons.ButtonPrimaryExtendedKt;

/**
 * Restart lambda for two button composables. Variant 0 calls GhostButtonExtended and variant 1 calls
 * ExtendedPrimaryButton, both with the same saved arguments.
 */
public final class ForwardingLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues colors;
    public final TextStyle typography;
    /**
     * Change flags from the original call. invoke never passes them on unmodified.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * The variant is chosen by parameter order: a String first gives 0, a Modifier first gives
     * 1. Swapping the first two arguments silently switches which button is drawn.
     */
    public ForwardingLambda(String str, Function0 function0, Modifier combinable, boolean z, PaddingValues sizeModifier, TextStyle textStyle, int i, int i2) {
        this.variant = 0;
        this.text = str;
        this.onClick = function0;
        this.modifier = combinable;
        this.enabled = z;
        this.colors = sizeModifier;
        this.typography = textStyle;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 1 constructor. The modifier comes first here to match ExtendedPrimaryButton's
     * parameter order.
     */
    public ForwardingLambda(Modifier combinable, String str, Function0 function0, boolean z, PaddingValues sizeModifier, TextStyle textStyle, int i, int i2) {
        this.variant = 1;
        this.modifier = combinable;
        this.text = str;
        this.onClick = function0;
        this.enabled = z;
        this.colors = sizeModifier;
        this.typography = textStyle;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The ghost button takes the text first, matching the order of the variant 0
                // constructor.
                ButtonGhostExtendedKt.GhostButtonExtended(this.text, this.onClick, this.modifier, this.enabled, this.colors, this.typography, composer, ResultUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 draws the primary button, though the constructors only ever
            // set 0 or 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonPrimaryExtendedKt.ExtendedPrimaryButton(this.modifier, this.text, this.onClick, this.enabled, this.colors, this.typography, composer2, ResultUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
