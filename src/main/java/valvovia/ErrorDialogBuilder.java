/*
 * Builds a dialog pinned to the bottom of the screen at full width, showing a message and one
 * button with the text and label given at construction. The constructor rejects null arguments.
 * Each build() call inflates a new view and creates a new Dialog.
 */
package valvovia;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belroro.R;

import kotlin.jvm.functions.Function0;

public final class ErrorDialogBuilder {

    public final Context context;
    public final String text;
    public final String buttonText;
    /**
     * Stays null until a caller assigns it; the builder itself is passed to the button's
     * ClickHandler.
     */
    public Function0 onRetry;

    public ErrorDialogBuilder(Context context, String text, String buttonText) {
        // Each getClass() call throws NullPointerException on a null argument, before any field is
        // set.
        context.getClass();
        text.getClass();
        buttonText.getClass();
        this.context = context;
        this.text = text;
        this.buttonText = buttonText;
    }

    public final Dialog build() {
        Dialog dialog = new Dialog(this.context, R.style.SdkInternalThemeWarningDialog);
        Context context = dialog.getContext();
        context.getClass();
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.snakebar_view, null);
        TextView textView = (TextView) view.findViewById(R.id.text);
        Button button = (Button) view.findViewById(R.id.button);
        boolean styleFlag = ContextUtils.e(context);
        int dimensionPixelSize = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.error_dialog_screen_margin);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView on
        // the next line.
        dialog.requestWindowFeature(1);
        dialog.setContentView(view);
        textView.setText(this.text);
        button.setText(this.buttonText);
        button.setOnClickListener(new ClickHandler(6, dialog, this));
        Window window = dialog.getWindow();
        if (window != null) {
            // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; the decor padding then leaves the
            // dimension-sized margin on the left, right and bottom edges.
            window.setGravity(81);
            window.getDecorView().setPadding(dimensionPixelSize, 0, dimensionPixelSize, dimensionPixelSize);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
            // screen width minus the padding.
            window.setLayout(-1, -2);
            ListRenderer.s(this.context, window);
        }
        // The flag from ContextUtils.e, computed from the dialog's own context, goes to the show
        // listener along with the button.
        dialog.setOnShowListener(new ShowListener(styleFlag, button, 1));
        return dialog;
    }
}
