package valvovia;

/**
 * Base type of the single-value wrappers (ExtraTypeWrapper, TemplateWrapper, WrapperHolder).
 */
public abstract class WrapperBase {
}
