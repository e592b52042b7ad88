/*
 * Holds one required-field accessor built from the default entry metadata and that metadata's own
 * name.
 */
package valvovia;

public final class DefaultEntryHolder {
    public final RequiredFieldAccessor entry;

    public DefaultEntryHolder() {
        EntryMetadata defaultMetadata = EntryMetadata.defaultMetadata;
        this.entry = new RequiredFieldAccessor(defaultMetadata, defaultMetadata.getName());
    }
}
