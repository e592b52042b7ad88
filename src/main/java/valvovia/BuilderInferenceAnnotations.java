package valvovia;

import java.util.Set;

public abstract class BuilderInferenceAnnotations {
    /**
     * These hold the fully qualified names of the two kotlin.internal annotations, compared as
     * QualifiedName values.
     */
    public static final Set ANNOTATIONS = ListUtils3.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
}
