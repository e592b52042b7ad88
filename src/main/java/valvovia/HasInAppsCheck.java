/*
 * Lazy check that returns true when the in-app time span in the settings parses to a non-negative
 * value.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.models.operation.response.SettingsDtoBlank;

import kotlin.jvm.functions.Function0;

public final class HasInAppsCheck extends LambdaBase implements Function0<Object> {
    public final SettingsDtoBlank.c settings;

    public HasInAppsCheck(SettingsDtoBlank.c settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        long inAppsOptional = ComposeSerialUtils.parseTimeSpan(settings.getInApps());
        // Returns a boxed Boolean; zero counts as true and any negative result as false.
        return inAppsOptional >= 0;
    }
}
