/*
 * When invoked, builds the analytics parameter map for an error event, with the branch chosen by
 * id. Ids 0 and 1, and any id outside 0 to 4, build an insertion-ordered map of errorCode,
 * errorText and errorType. Ids 2 to 4 hand the text to ScreenViewModel.errorParams. A null error
 * text becomes an empty string in every branch.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import com.belroro.utils.analytics.models.AnalyticsErrorType;

public final class ErrorMapSupplier implements Function0 {
    public final int id;
    public final ActionEvent error;

    public ErrorMapSupplier(ActionEvent error, int id) {
        this.id = id;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        String empty = "";
        ActionEvent error = this.error;
        switch (id) {
            case 0: {
                String string = error.errorText();
                String errorText = string != null ? string : empty;
                AnalyticsErrorType mode = AnalyticsErrorType.FullScreen;
                // errorCode is always null. The LinkedHashMap copy lets errorType be added
                // afterwards, which gives the key order errorCode, errorText, errorType.
                Map mapE = MapsKt.mapOf(new Pair<>("errorCode", null), new Pair<>("errorText", errorText));
                Map linkedHashMap = new LinkedHashMap<>(mapE);
                linkedHashMap.put("errorType", mode);
                return linkedHashMap;
            }
            case 1: {
                String string3 = error.errorText();
                String errorText = string3 != null ? string3 : empty;
                // Same shape as id 0, but tagged OnScreen instead of FullScreen.
                AnalyticsErrorType mode = AnalyticsErrorType.OnScreen;
                Map mapE2 = MapsKt.mapOf(new Pair<>("errorCode", null), new Pair<>("errorText", errorText));
                Map linkedHashMap3 = new LinkedHashMap<>(mapE2);
                linkedHashMap3.put("errorType", mode);
                return linkedHashMap3;
            }
            case 2: {
                String string5 = error.errorText();
                // Ids 2, 3 and 4 give identical results for the same event.
                return ScreenViewModel.errorParams(string5 != null ? string5 : empty);
            }
            case 3: {
                String string7 = error.errorText();
                return ScreenViewModel.errorParams(string7 != null ? string7 : empty);
            }
            case 4: {
                String string9 = error.errorText();
                return ScreenViewModel.errorParams(string9 != null ? string9 : empty);
            }
            default: {
                // The default branch requires the event to be an ErrorTextEvent and reads its
                // field directly; any other event type throws ClassCastException here.
                String string2 = ((ErrorTextEvent) error).errorText;
                String errorText = string2 != null ? string2 : empty;
                AnalyticsErrorType mode = AnalyticsErrorType.FullScreen;
                Map mapE3 = MapsKt.mapOf(new Pair<>("errorCode", null), new Pair<>("errorText", errorText));
                Map linkedHashMap2 = new LinkedHashMap<>(mapE3);
                linkedHashMap2.put("errorType", mode);
                return linkedHashMap2;
            }
        }
    }

    public ErrorMapSupplier(ScreenViewModel viewModel, ActionEvent error, int id) {
        this.id = id;
        this.error = error;
    }
}
