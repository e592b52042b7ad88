package valvovia;

/** The interface of the string provider behind a StringProviderProxy. */
public interface StringProvider {
}
