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
    public final Lazy<ComponentTemplateSerializer> h2 = LazyKt.lazy(() -> new ComponentTemplateSerializer());
    public final Lazy<ContainerTemplateSerializer> u9 = LazyKt.lazy(() -> new ContainerTemplateSerializer());
    public final Lazy<DivEntitySerializer> A4 = LazyKt.lazy(() -> new DivEntitySerializer());
    public final Lazy<FeatureTemplateSerializer> o5 = LazyKt.lazy(() -> new FeatureTemplateSerializer());
    public final Lazy<TransitionEntitySerializer> divTransitionTemplateJsonEntityParser = LazyKt.lazy(() -> new TransitionEntitySerializer());
    public final Lazy<InputTemplateParser> u3 = LazyKt.lazy(() -> new InputTemplateParser());
    public final Lazy<EaseTransitionTemplateParser> r5 = LazyKt.lazy(() -> new EaseTransitionTemplateParser());
    public final Lazy<ExpressionPairParser> o8 = LazyKt.lazy(() -> new ExpressionPairParser());
    public final Lazy<FieldsTemplateParser> Q4 = LazyKt.lazy(() -> new FieldsTemplateParser());
    public final Lazy<FieldsTemplateWriter> N6 = LazyKt.lazy(() -> new FieldsTemplateWriter());
    public final Lazy<TransitionJsonParser> O1 = LazyKt.lazy(() -> new TransitionJsonParser());
    public final Lazy<AnimationTemplateParser> y6 = LazyKt.lazy(() -> new AnimationTemplateParser());
    public final Lazy<ExpressionFieldsTemplateSerializer> v6 = LazyKt.lazy(() -> new ExpressionFieldsTemplateSerializer());
    public final Lazy<EnabledTemplateSerializer> k8 = LazyKt.lazy(() -> new EnabledTemplateSerializer());
    public final Lazy<NamedValueTemplateSerializer> r3 = LazyKt.lazy(() -> new NamedValueTemplateSerializer());
    public final Lazy<SettingsTemplateSerializer> F = LazyKt.lazy(() -> new SettingsTemplateSerializer());
    public final Lazy<DimensionPairSerializer> N5 = LazyKt.lazy(() -> new DimensionPairSerializer());
    public final Lazy<ExpressionPair2Serializer> c6 = LazyKt.lazy(() -> new ExpressionPair2Serializer());
    public final Lazy<ComponentTemplate2Serializer> J7 = LazyKt.lazy(() -> new ComponentTemplate2Serializer());
    public final Lazy<SizeTemplateJsonParser> w7 = LazyKt.lazy(() -> new SizeTemplateJsonParser());
    public final Lazy<SizePairTemplateSerializer> x7 = LazyKt.lazy(() -> new SizePairTemplateSerializer());
    public final Lazy<FadeAnimationSerializer> l8 = LazyKt.lazy(() -> new FadeAnimationSerializer());
    public final Lazy<OrientedColorParser> orientedColorSerializer = LazyKt.lazy(() -> new OrientedColorParser());
    public final Lazy<ColorOrientationTemplateParser> K6 = LazyKt.lazy(() -> new ColorOrientationTemplateParser());
    public final Lazy<ScaleFadeTransitionJsonSerializer> x6 = LazyKt.lazy(() -> new ScaleFadeTransitionJsonSerializer());
    public final Lazy<FadeTransitionTemplateSerializer> P1 = LazyKt.lazy(() -> new FadeTransitionTemplateSerializer());
    public final Lazy<TemplateJsonWriter> J3 = LazyKt.lazy(() -> new TemplateJsonWriter());
    public final Lazy<TemplateJsonWriter> L = J3;
    public final Lazy<FieldPairTemplateSerializer> K0 = LazyKt.lazy(() -> new FieldPairTemplateSerializer());
    public final Lazy<FieldSetSerializer> Y9 = LazyKt.lazy(() -> new FieldSetSerializer());
    public final Lazy<TemplateHolderSerializer> x9 = LazyKt.lazy(() -> new TemplateHolderSerializer());
    public final Lazy<TemplateFieldsSerializer> R = LazyKt.lazy(() -> new TemplateFieldsSerializer());
    public final Lazy<PairTemplateWriter> i1 = LazyKt.lazy(() -> new PairTemplateWriter());
    public final Lazy<ExpressionBundleSerializer> u0 = LazyKt.lazy(() -> new ExpressionBundleSerializer());
    public final Lazy<ClampedRangeTemplateParser> clampedRangeTemplateParser = LazyKt.lazy(() -> new ClampedRangeTemplateParser());
    public final Lazy<CachedHashableJsonSerializer> V4 = LazyKt.lazy(() -> new CachedHashableJsonSerializer());
    public final Lazy<NamedTypePairSerializer> functionArgumentJsonEntityParser = LazyKt.lazy(() -> new NamedTypePairSerializer());
    public final Lazy<ItemsBlockSerializer> itemsBlockSerializer = LazyKt.lazy(() -> new ItemsBlockSerializer());
    public final Lazy<FixedRelativeSizeSerializer> pivotJsonEntityParser = LazyKt.lazy(() -> new FixedRelativeSizeSerializer(this));
    public final Lazy<PivotFixedSerializer> fixedSerializerLazy = LazyKt.lazy(() -> new PivotFixedSerializer());
    public final Lazy<PivotRelativeSerializer> relativeSerializerLazy = LazyKt.lazy(() -> new PivotRelativeSerializer());
    public final Lazy<PivotTemplateResolver> templateResolverLazy = LazyKt.lazy(() -> new PivotTemplateResolver());
    public final Lazy<PivotSerializer> pivotJsonTemplateParser = LazyKt.lazy(() -> new PivotSerializer(this));
    public final Lazy<PivotFixedTemplateSerializer> pivotFixedTemplateSerializer = LazyKt.lazy(() -> new PivotFixedTemplateSerializer());
    public final Lazy<PivotRelativeTemplateSerializer> pivotRelativeTemplateSerializer = LazyKt.lazy(() -> new PivotRelativeTemplateSerializer());
    public final Lazy<PivotPercentageSerializer> Y8 = LazyKt.lazy(() -> new PivotPercentageSerializer());
    public final Lazy<PathPointSerializer> pathPointJsonEntityParser = LazyKt.lazy(() -> new PathPointSerializer());
    public final Lazy<PayturePathFilterSerializer> P4 = LazyKt.lazy(() -> new PayturePathFilterSerializer());
    public final Lazy<InsetsSerializer> Y2 = LazyKt.lazy(() -> new InsetsSerializer());
    public final Lazy<ExpressionParser> g = LazyKt.lazy(() -> new ExpressionParser());
    public final Lazy<RequestHeaderSerializer> requestHeaderJsonEntityParser = LazyKt.lazy(() -> new RequestHeaderSerializer());
    public final Lazy<ActionSetSerializer> S0 = LazyKt.lazy(() -> new ActionSetSerializer());
    public final Lazy<JsonComponent> ha = LazyKt.lazy(() -> new JsonComponent());
    public final Lazy<IndexValueSerializer> indexValueJsonEntityParser = LazyKt.lazy(() -> new IndexValueSerializer());
    public final Lazy<IntegerTemplateSerializer> indexValueJsonTemplateParser = LazyKt.lazy(() -> new IntegerTemplateSerializer());
    public final Lazy<DictSerializer> dictJsonTemplateParser = LazyKt.lazy(() -> new DictSerializer());
}
