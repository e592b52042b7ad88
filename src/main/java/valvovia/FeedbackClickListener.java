/*
 * Runs one of four click behaviours, chosen by the mode fixed at construction, and casts the four
 * untyped arguments to whatever that mode expects. Mode 0 submits a feedback dialog. Mode 1
 * toggles one feedback option and keeps the submit button enabled only while a selection exists.
 * Modes 2 and 3 apply a chosen track to a player and then dismiss the surrounding settings window.
 * Callers must pass the arguments in the order and types the chosen mode casts to, or onClick
 * throws ClassCastException.
 */
package valvovia;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.text.StringsKt;

import ru.welsavia.channelone.tv1player.entities.FeedbackOption;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public FeedbackClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (mode) {
            case 0:
                ArrayList checkBoxes = (ArrayList) first;
                TextInputEditText editText = (TextInputEditText) second;
                FeedbackDialogBuilder feedbackDialogBuilder = (FeedbackDialogBuilder) third;
                Dialog dialog = (Dialog) fourth;
                // Collects the checked boxes first, then maps each one to its view id as a string,
                // so the result lists the selected ids in the same order as the original list.
                ArrayList checkedBoxes = new ArrayList();
                Iterator it = checkBoxes.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((CheckBox) next).isChecked()) {
                        checkedBoxes.add(next);
                    }
                }
                ArrayList checkedIds = new ArrayList(c02.p(checkedBoxes, 10));
                Iterator checkedIterator = checkedBoxes.iterator();
                while (checkedIterator.hasNext()) {
                    checkedIds.add(String.valueOf(((CheckBox) checkedIterator.next()).getId()));
                }
                // String.valueOf turns a null Editable into the text "null" before trimming;
                // otherwise the typed text is trimmed of surrounding whitespace.
                String comment = StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
                i9g callback = feedbackDialogBuilder.callback;
                // With no callback registered the result is dropped, but the dialog is still
                // dismissed.
                if (callback != null) {
                    callback.invoke(new FeedbackResult(checkedIds, comment));
                }
                dialog.dismiss();
                return;
            case 1:
                CheckBox checkBox = (CheckBox) first;
                LinkedHashSet set = (LinkedHashSet) second;
                FeedbackOption feedbackOption = (FeedbackOption) third;
                Button button = (Button) fourth;
                // The state is read before it is flipped. An unchecked box becomes checked and its
                // option id is added; a checked box is unchecked and its id removed.
                boolean isChecked = checkBox.isChecked();
                checkBox.setChecked(!isChecked);
                if (!isChecked) {
                    set.add(feedbackOption.getId());
                } else {
                    set.remove(feedbackOption.getId());
                }
                // The set ignores a repeated id, so the button stays enabled exactly while at
                // least one distinct option id remains selected.
                button.setEnabled(!set.isEmpty());
                return;
            case 2:
                TrackSelectionHolder trackSelectionHolder = (TrackSelectionHolder) first;
                rya controller = (rya) second;
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) third;
                TrackOption trackOption = (TrackOption) fourth;
                // When the controller does not report command 29 as available, the click has no
                // effect and the window stays open.
                if (controller.isCommandAvailable(29)) {
                    controller.setTrackSelectionParameters(controller.getTrackSelectionParameters().a().e(new TrackOverride(trackGroupInfo, qb7.w(trackOption.b))).i(trackOption.a.b.c, false).a());
                    String trackName = trackOption.c;
                    // The track name is recorded only in case 0; every path that gets past the
                    // command check still dismisses the window.
                    switch (trackSelectionHolder.e) {
                        case 0:
                            trackSelectionHolder.f.n.d[1] = trackName;
                            break;
                        default:
                            break;
                    }
                    trackSelectionHolder.d.s.dismiss();
                    return;
                }
                return;
            default:
                com.google.android.exoplayer2.ui.l trackAdapter = (com.google.android.exoplayer2.ui.l) first;
                Player player = (Player) second;
                TrackGroup trackGroup = (TrackGroup) third;
                TrackSelectionItem trackSelectionItem = (TrackSelectionItem) fourth;
                // Builds new parameters from the current ones, adds an override for this group and
                // track index, and re-enables that track type, so a type disabled earlier becomes
                // playable again. If command 29 is unavailable, nothing changes and the settings
                // window stays open.
                if (player.isCommandAvailable(29)) {
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(trackGroup, qb7.w(Integer.valueOf(trackSelectionItem.b)))).setTrackTypeDisabled(trackSelectionItem.a.getType(), false).build());
                    trackAdapter.c(trackSelectionItem.c);
                    trackAdapter.d.settingsWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
