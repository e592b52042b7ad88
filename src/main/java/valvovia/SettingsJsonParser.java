/*
 * Parses the JSON payload of a RequestMessage with the receiver MotionFeature's Gson, using the
 * type carried by the fromJson type token. A null payload is parsed as "{}". A parse exception is
 * captured as a Failure, and the result is then mapped to null when it is a Failure. Both a parse
 * error and a null parse result therefore surface as IllegalArgumentException("Required value was
 * null."). The return value is never a Failure.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.presentation.view.WebViewInAppViewHolder$handleSettingsOpenAction$$inlined$fromJson$1;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

public final class SettingsJsonParser extends BoundMemberReference implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final RequestMessage requestMessage = (RequestMessage)o;
        // Fails fast with a NullPointerException if the message or the bound receiver is null.
        requestMessage.getClass();
        final MotionFeature motionFeature = (MotionFeature)this.receiver;
        motionFeature.getClass();
        final String requestPayload = requestMessage.getRequestPayload();
        String s;
        if (requestPayload == null) {
            s = "{}";
        }
        else {
            s = requestPayload;
        }
        final Gson gson = motionFeature.getGson();
        Object parsed;
        try {
            final ConstructorMarkerHolder2 companion = CatchingResult.Companion;
            parsed = gson.fromJson(s, new WebViewInAppViewHolder$handleSettingsOpenAction$$inlined$fromJson$1().getType());
        }
        catch (Throwable e) {
            final ConstructorMarkerHolder2 companion = CatchingResult.Companion;
            parsed = new Failure(e);
        }
        // A Failure counts as null here, so a caught exception ends in the same
        // IllegalArgumentException as a JSON null; the original cause is not attached.
        if ((parsed instanceof Failure ? null : parsed) == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return parsed;
    }
    
    /**
     * All arguments are passed unchanged to BoundMemberReference, which holds the receiver that
     * invoke casts to MotionFeature.
     */
    public SettingsJsonParser(final int n, final int n2, final Class clazz, final Object o, final String s, final String s2) {
        super(n, n2, clazz, o, s, s2);
    }
}
