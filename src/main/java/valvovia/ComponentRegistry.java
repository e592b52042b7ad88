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
    public final Lazy<UnitValueParser> dimensionParser = LazyKt.lazy(() -> new UnitValueParser());
    public final Lazy<UnitValueParser> M2 = dimensionParser;
    public final Lazy<UnitValueSerializer> N2 = LazyKt.lazy(() -> new UnitValueSerializer());
    public final Lazy<UnitValueSerializer> W6 = N2;
    public final Lazy<SlideTransitionParser> b7 = LazyKt.lazy(() -> new SlideTransitionParser(this));
    public final Lazy<FieldTemplateSerializer> P9 = LazyKt.lazy(() -> new FieldTemplateSerializer());
    public final Lazy<LengthValueParser> V6 = LazyKt.lazy(() -> new LengthValueParser());
    public final Lazy<StartActionParser> aa = LazyKt.lazy(() -> new StartActionParser());
    public final Lazy<IsEnabledExpressionParser> j8 = LazyKt.lazy(() -> new IsEnabledExpressionParser());
    public final Lazy<TextValueJsonParser> E6 = LazyKt.lazy(() -> new TextValueJsonParser());
}
