package valvovia;

/**
 * Base of the payload wrappers, such as ContentWrapper2 that holds a field-set template.
 */
public abstract class PayloadBase {
}
