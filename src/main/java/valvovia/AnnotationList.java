/*
 * Lets Kotlin reflection read a list of annotation descriptors that the given StorageManager
 * computes lazily from the supplied function. isEmpty and iterator force the lazy value and read
 * the resulting List. findAnnotation and hasAnnotation hand the FqName and this object to the
 * interface's default implementations. The static array holds a property reference named
 * "annotations" for delegated access.
 */
package valvovia;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public class AnnotationList implements Annotations {
    public static final KProperty[] delegatedProperties;
    /**
     * isEmpty and iterator cast this value's result to List, so the computation must produce a
     * List.
     */
    public final NotNullLazyValue annotationsLazy;

    static {
        PropertyReference1Impl annotationsProperty = new PropertyReference1Impl(AnnotationList.class, "annotations", "getAnnotations()Ljava/util/List;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(annotationsProperty)};
    }

    public AnnotationList(StorageManager storageManager, Function0 computation) {
        // getClass() throws NullPointerException for a null storage manager, before any lazy value
        // is created.
        storageManager.getClass();
        annotationsLazy = storageManager.createLazyValue(computation);
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName id) {
        return Annotations.DefaultImpls.findAnnotation(this, id);
    }

    @Override
    public final boolean hasAnnotation(FqName id) {
        return Annotations.DefaultImpls.hasAnnotation(this, id);
    }

    @Override
    public boolean isEmpty() {
        AnnotationList.delegatedProperties[0].getClass();
        // Invoking the lazy value runs the computation if it has not yet run; an empty list makes
        // this return true.
        return ((List) annotationsLazy.invoke()).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        AnnotationList.delegatedProperties[0].getClass();
        // Iterates the same lazily computed list that isEmpty reads.
        return ((List) annotationsLazy.invoke()).iterator();
    }
}
