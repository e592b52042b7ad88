package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's copy of DivKit's parser component: one lazily made parser per entity and template
 * type, shared through BuiltInParserKt.builtInParserComponent. Only the parsers that built callers
 * ask for are declared.
 */
public final class ComponentRegistry {
    public final Lazy urlValueJsonTemplateParser = LazyKt.lazy(() -> new UrlSerializer());
    public final Lazy wrapContentSizeJsonEntityParser = LazyKt.lazy(() -> new WrapContentSerializer());
    public final Lazy<InputDataSerializer> inputValidatorBaseJsonEntityParser = LazyKt.lazy(() -> new InputDataSerializer());
    public final Lazy<InputValidatorTemplateParser> inputValidatorBaseJsonTemplateParser = LazyKt.lazy(() -> new InputValidatorTemplateParser());
}
