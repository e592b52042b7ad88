/*
 * Holds a raw JWT string in a state flow and exposes tokenState, which is derived from it.
 * parseToken turns a token string into header and payload objects. It splits the string on dots,
 * base64-decodes the first two parts with padding option ABSENT_OPTIONAL, and decodes each part as
 * JSON through the repository's codec; the third part is never read.
 */
package valvovia;

import com.belroro.core.token.models.JWTToken$Companion;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.io.encoding.Base64$PaddingOption;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TokenRepository {

    // Состояние JWT токена
    public final StateFlow tokenState;

    // Исходная строка токена
    public final MutableStateFlow rawToken;

    // JSON парсер для разбора токена
    public final ConfiguredJson json;

    public TokenRepository() {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        CoroutineScope scope = CoroutineScopeKt.createScope(MainDispatcherHolder.dispatcher.plus(ComposeSerialUtils.createEmptyRle()));
        this.json = Delay.create(new TaskDispatcher3(10));
        // rawToken is created before tokenState because the wrapper that produces tokenState
        // receives rawToken, which would still be null if it were assigned later; json is likewise
        // set before this is passed on.
        this.rawToken = StateFlowFactory.of("");

        this.tokenState = ErrorSupport.toState(
                new FlowCollectorWrapper(rawToken, this, 0),
                scope,
                new SharingPolicy(5000L, Long.MAX_VALUE),
                Boolean.FALSE
        );
    }

    /**
     * Разбирает строку токена
     */
    public static JWTToken parseToken(TokenRepository tokenRepository, String str) {
        Charset charset = Charsets.UTF_8;
        JsonCodec codec = tokenRepository.json;
        str.getClass();
        charset.getClass();
        // Example: "h.p.s" splits into three parts and parsing continues, while "abc" gives one
        // part and returns the default token. Consecutive dots produce empty parts, and those
        // still count.
        List parts = StringsKt.split(str, new String[]{"."}, false, 0);
        if (parts.size() < 2) {
            JWTToken.Companion.getClass();
            return JWTToken$Companion.getDefault();
        }
        Base64Config.Companion.getClass();
        Base64Config base64Config = Base64Config.DEFAULT;
        Base64$PaddingOption option = Base64$PaddingOption.ABSENT_OPTIONAL;
        base64Config.getClass();
        option.getClass();
        boolean mimeScheme = base64Config.mimeScheme;
        int lineLength = base64Config.lineLength;
        boolean urlSafe = base64Config.urlSafe;
        Base64$PaddingOption paddingOption = base64Config.paddingOption;
        // The default config is reused when its padding option already matches. Otherwise a copy
        // is made with the same urlSafe, MIME and line-length settings but option ABSENT_OPTIONAL.
        Base64Config base64Config2 = paddingOption == option ? base64Config : new Base64Config(urlSafe, mimeScheme, lineLength, option);
        // JWT parts are base64url; '-' and '_' map onto '+' and '/', so standard-alphabet parts
        // decode as before.
        byte[] bytes = ((String) parts.get(0)).replace('-', '+').replace('_', '/').getBytes(charset);
        bytes.getClass();
        String str2 = new String(Base64Config.decode(base64Config2, bytes), charset);
        // The payload is decoded with a config built the same way as the header's, so both parts
        // follow the same padding rule.
        if (paddingOption != option) {
            base64Config = new Base64Config(urlSafe, mimeScheme, lineLength, option);
        }
        byte[] bytes2 = ((String) parts.get(1)).replace('-', '+').replace('_', '/').getBytes(charset);
        bytes2.getClass();
        String str3 = new String(Base64Config.decode(base64Config, bytes2), charset);
        codec.getClass();
        // The header is decoded from the first part's JSON and the payload from the second's;
        // there is no catch here, so any base64 or JSON decoding exception reaches the caller.
        return new JWTToken((JwtHeader) codec.decodeFromString((ValueDeserializer) JwtHeader.Companion.serializer(), str2), (JwtPayload) codec.decodeFromString((ValueDeserializer) JwtPayload.Companion.serializer(), str3));
    }
}
