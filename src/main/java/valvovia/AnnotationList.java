package valvovia;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Annotations come from computation on the first isEmpty or iterator call and are cached in
 * annotationsLazy after that.
 */
public class AnnotationList implements AnnotationContainer {
    public static final PropertyRef[] delegatedProperties;
    public final LazyValue annotationsLazy;

    static {
        PropertyReferenceImpl annotationsProperty = new PropertyReferenceImpl(AnnotationList.class, "annotations", "getAnnotations()Ljava/util/List;", 0);
        delegatedProperties = new PropertyRef[]{ReflectionFactory.INSTANCE.property(annotationsProperty)};
    }

    public AnnotationList(AnnotationsContext storageManager, Function0 computation) {
        // storageManager must be non-null, or getClass() throws NullPointerException.
        storageManager.getClass();
        annotationsLazy = new LazyValue(storageManager, computation);
    }

    @Override
    public final AnnotationInstance findAnnotation(ClassId id) {
        return AnnotationUtils.findAnnotation(this, id);
    }

    @Override
    public final boolean hasAnnotation(ClassId id) {
        return AnnotationUtils.hasAnnotation(this, id);
    }

    @Override
    public boolean isEmpty() {
        // Only checks that the property reference is non-null; the list comes from
        // annotationsLazy.
        AnnotationList.delegatedProperties[0].getClass();
        return ((List) annotationsLazy.invoke()).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        AnnotationList.delegatedProperties[0].getClass();
        return ((List) annotationsLazy.invoke()).iterator();
    }
}
