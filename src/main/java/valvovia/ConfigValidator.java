package valvovia;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ConfigValidator extends LambdaBase implements Function0<Object> {

    public final String $deviceId;
    public final String $domain;
    public final String $endpoint;
    public final String $installationId;
    public final String $operationsDomain;

    public ConfigValidator(String domain, String endpoint, String deviceId, String installationId, String operationsDomain) {
        super(0);
        this.$domain = domain;
        this.$endpoint = endpoint;
        this.$deviceId = deviceId;
        this.$installationId = installationId;
        this.$operationsDomain = operationsDomain;
    }

    @Override
    public final Object invoke() {
        ArrayList errors = new ArrayList();
        String domain = this.$domain;
        if (StringsKt.isBlank(domain)) {
            errors.add(ConfigError.EMPTY_DOMAIN);
        } else {
            // Normalizes the value before checking it against the domain pattern
            String host = StringsKt.trimEnd(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim((CharSequence) domain).toString(), "https://"), "http://"), '/');
            if (StringsKt.isBlank(host)) {
                errors.add(ConfigError.INVALID_FORMAT_DOMAIN);
            } else if (!UrlPatterns.domainPattern.matcher(host).matches()) {
                errors.add(ConfigError.INVALID_DOMAIN);
            }
        }
        String endpoint = this.$endpoint;
        if (StringsKt.isBlank(endpoint)) {
            errors.add(ConfigError.EMPTY_ENDPOINT);
        }
        // An empty id is not validated at all; only ids of length above 0 go through
        // JsonParsingTask.
        int length = this.$deviceId.length();
        SafeCallWrapper safeCall = AppGlobals.safeCallWrapper;
        if (length > 0) {
            String deviceId = this.$deviceId;
            // Boolean.FALSE is the default handed to runOrDefault; any result other than true adds
            // INVALID_DEVICE_ID.
            if (!((Boolean) safeCall.runOrDefault(Boolean.FALSE, new JsonParsingTask(deviceId, 0))).booleanValue()) {
                errors.add(ConfigError.INVALID_DEVICE_ID);
            }
        }
        if (this.$installationId.length() > 0) {
            String installationId = this.$installationId;
            if (!((Boolean) safeCall.runOrDefault(Boolean.FALSE, new JsonParsingTask(installationId, 0))).booleanValue()) {
                errors.add(ConfigError.INVALID_INSTALLATION_ID);
            }
        }
        String operationsDomain = this.$operationsDomain;
        // The operations domain is optional: null skips it. A value that is blank after
        // normalizing, or that fails the pattern, yields the single code
        // INVALID_OPERATIONS_DOMAIN, unlike the main domain's separate codes.
        if (operationsDomain != null) {
            String host = StringsKt.trimEnd(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim((CharSequence) operationsDomain).toString(), "https://"), "http://"), '/');
            if (StringsKt.isBlank(host) || !UrlPatterns.domainPattern.matcher(host).matches()) {
                errors.add(ConfigError.INVALID_OPERATIONS_DOMAIN);
            }
        }
        return errors;
    }
}
