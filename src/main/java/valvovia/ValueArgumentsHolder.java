/*
 * Annotation descriptor whose argument map is computed lazily. The constructor builds a LazyValue
 * from the storage in the scope's ResolveContext, with a ReferenceLambda as the initializer.
 * getAllValueArguments reads that value through the PROPERTIES entry.
 */
package valvovia;

import java.util.Map;

public final class ValueArgumentsHolder extends AnnotationDescriptorBase {
    public static final ColumnDef[] PROPERTIES = {ReflectionHelper.factory.property(new PropertyReference(ValueArgumentsHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0))};
    public final LazyValue allValueArgumentsLazy;

    public ValueArgumentsHolder(AnnotationElement element, ResolutionScope scope) {
        super(scope, element, SourceKinds.ANNOTATION);
        scope.getClass();
        // scope.components must be a ResolveContext, or this cast throws during construction.
        ValueStorage storage = ((ResolveContext) scope.components).storage;
        ReferenceLambda initializer = new ReferenceLambda(11, this);
        this.allValueArgumentsLazy = new LazyValue(storage, initializer);
    }

    @Override
    public final Map getAllValueArguments() {
        return (Map) AnimationBuilder2.getValue(this.allValueArgumentsLazy, PROPERTIES[0]);
    }
}
