/*
 * On each invoke, builds a ResponseConfig from the stored config, the source's current response
 * and the provider's current value. It then dispatches that config with the stored type parameter
 * through the canvas's dispatcher and returns the dispatch result.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class ItemsLoader2 implements Function0 {
    public final CanvasWrapper canvas;
    public final TypeParameter typeParameter;
    public final ResponseConfig config;
    public final ResponseSource source;
    public final ConfigProvider provider;

    public ItemsLoader2(CanvasWrapper canvas, TypeParameter typeParameter, ResponseConfig config, ResponseSource source, ConfigProvider provider) {
        this.canvas = canvas;
        this.typeParameter = typeParameter;
        this.config = config;
        this.source = source;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Dispatcher dispatcher = (Dispatcher) this.canvas.dispatcher;
        ResolveResult durationOffset = this.source.getResponse();
        // A null response gives a null initialCommand instead of a NullPointerException.
        SimpleType initialCommand = durationOffset != null ? durationOffset.toSimpleType() : null;
        // provider.getValue() is read at invoke time, not at construction.
        ResponseConfig responseConfig = ResponseConfig.copy(this.config, null, false, null, initialCommand, 31).withValue(this.provider.getValue());
        return dispatcher.dispatch(this.typeParameter, responseConfig);
    }
}
