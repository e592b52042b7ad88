/*
 * Builds error details for an age-gate screen on demand, choosing the shape by kind. Kind 0
 * returns a map with errorCode, errorText and errorType. Any other kind passes the Close target,
 * the close button text, the title text and FullScreen to MultiTypeHelper.buildErrorParams. Both
 * read the view model's current uiState status when invoke runs, so the title follows the latest
 * state.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ErrorDetailsProvider implements Function0 {
    public final int kind;
    public final AgeGateViewModel viewModel;

    public ErrorDetailsProvider(AgeGateViewModel ageGateViewModel, int i) {
        this.kind = i;
        this.viewModel = ageGateViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AgeGateViewModel ageGateViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                ScreenMode screenMode = ScreenMode.FullScreen;
                Pair[] pairs = new Pair[2];
                BillingRepository2 source = ageGateViewModel.stringSource;
                // The title resource is chosen from the status in the current uiState, and
                // stringSource must be a ContextStringProvider or the cast fails.
                int titleRes = AppUtils2.getKidsUnavailableTitleRes(((AgeGateState) ageGateViewModel.uiState.getValue()).status);
                String errorText = ((ContextStringProvider) source).getString(titleRes, new Object[0]);
                screenMode.getClass();
                pairs[0] = new Pair("errorCode", null);
                pairs[1] = new Pair("errorText", errorText);
                // The pairs are copied into a LinkedHashMap so errorType can be added afterwards.
                // errorCode is stored as null.
                Map details = new LinkedHashMap(MapHelpers.mapOf(pairs));
                details.put("errorType", screenMode);
                return details;
            default:
                ClickTarget clickTarget = ClickTarget.Close;
                BillingRepository2 stringSource = ageGateViewModel.stringSource;
                String closeText = ((ContextStringProvider) stringSource).getString(com.belroro.R.string.kids_profile_close_button_text, new Object[0]);
                ScreenMode fullScreen = ScreenMode.FullScreen;
                int unavailableTitleRes = AppUtils2.getKidsUnavailableTitleRes(((AgeGateState) ageGateViewModel.uiState.getValue()).status);
                // This uses the same status-based title as kind 0, here passed alongside the
                // localized close button text.
                return MultiTypeHelper.buildErrorParams(clickTarget, closeText, ((ContextStringProvider) stringSource).getString(unavailableTitleRes, new Object[0]), fullScreen);
        }
    }
}
