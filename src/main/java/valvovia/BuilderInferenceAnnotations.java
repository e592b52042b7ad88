package valvovia;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class BuilderInferenceAnnotations {
    /**
     * These hold the fully qualified names of the two kotlin.internal annotations, compared as
     * FqName values.
     */
    public static final Set ANNOTATIONS = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
