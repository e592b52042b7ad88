package valvovia;

/**
 * Element that carries annotations.
 */
public interface Annotated {

    AnnotationSet getAnnotations();
}
