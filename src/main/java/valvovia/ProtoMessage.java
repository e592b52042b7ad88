/*
 * Message class with scalar, string, repeated and nested fields; the presence of some fields is
 * tracked as bits in bitField0. The static block creates one default instance and registers it
 * with w8h. newBuilder and s() derive new messages, builders and schema info from that default.
 * Repeated fields start as the shared empty list cah.f. setEntry and setLink swap in a mutable
 * copy before their first write.
 */
package valvovia;

import java.util.List;

public final class ProtoMessage extends w8h {

    private static final ProtoMessage DEFAULT_INSTANCE;

    /**
     * Presence bits as read by the has methods: 1 timestamp, 2 name, 128 header, 512 details.
     */
    private int bitField0;
    private long timestamp;
    private String name;
    private HandleBase entries;
    private int flags;
    private HandleBase links;
    private fuh extras;
    private boolean enabled;
    private vth header;
    private String title;
    private HandleBase tags;
    private kuh details;
    private HandleBase labels;
    private e9h policies;
    private guh payload;
    private huh options;
    private HandleBase meta;
    private String summary;
    private String description;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        w8h.o(ProtoMessage.class, defaultInstance);
    }

    /**
     * String fields start as "" and repeated fields start as the shared empty list, so their
     * getters never return null. The nested fields extras, header, details, payload and options
     * stay null until set.
     */
    public ProtoMessage() {
        this.name = "";
        cah emptyList = cah.f;
        this.entries = emptyList;
        this.links = emptyList;
        this.tags = emptyList;
        this.title = "";
        this.labels = emptyList;
        this.meta = emptyList;
        this.summary = "";
        this.description = "";
        this.policies = x8h.f;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 512) != 0;
    }

    public final kuh getDetails() {
        kuh details = this.details;
        // Falls back to the kuh default when unset, so callers get a value even when hasDetails is
        // false.
        return details == null ? kuh.v() : details;
    }

    public static duh newBuilder() {
        return (duh) DEFAULT_INSTANCE.j();
    }

    public final int getLinksCount() {
        return links.size();
    }

    public final buh getLink(int index) {
        return (buh) links.get(index);
    }

    public final void setEntry(int index, juh value) {
        HandleBase currentEntries = this.entries;
        // Copy on write: when the list's b flag is false, HashUtils.q produces a copy that
        // replaces the field, and the set goes to that copy.
        if (!((v7h) currentEntries).b) {
            currentEntries = HashUtils.q(currentEntries);
            this.entries = currentEntries;
        }
        currentEntries.set(index, value);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getName() {
        return name;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getTags() {
        return tags;
    }

    public final List getLabelsList() {
        return labels;
    }

    public final int getLabelsCount() {
        return labels.size();
    }

    public final HandleBase getMeta() {
        return meta;
    }

    public final String getSummary() {
        return summary;
    }

    public final boolean hasHeader() {
        return (bitField0 & 128) != 0;
    }

    public final vth getHeader() {
        vth header = this.header;
        // Falls back to the vth default when no header is set.
        return header == null ? vth.z() : header;
    }

    public final e9h getPolicies() {
        return policies;
    }

    public final void setLink(int index, buh value) {
        HandleBase currentLinks = this.links;
        // Same copy-on-write step as setEntry, applied to links.
        if (!((v7h) currentLinks).b) {
            currentLinks = HashUtils.q(currentLinks);
            this.links = currentLinks;
        }
        currentLinks.set(index, value);
    }

    public final void clearTags() {
        // Points back at the shared empty list instead of clearing the current list in place.
        tags = cah.f;
    }

    public final void clearLabels() {
        labels = cah.f;
    }

    @Override
    public final Object s(int methodToInvoke) {
        // Dispatches on methodToInvoke minus one. 2 gives schema info, 3 a new message, 4 a new
        // builder, 5 the default instance, 6 w8h.m(ProtoMessage.class), and any other value null.
        // For example, s(4) gives op 3 and returns a new ProtoMessage.
        int op = methodToInvoke - 1;
        if (op == 2) {
            Object[] flattenedFields = {
                "",
                "",
                "",
                "",
                "",
                juh.class,
                "",
                buh.class,
                "",
                vrh.class,
                "",
                "",
                "",
                fxh.class,
                "",
                yth.class,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            };
            String schemaInfo = "";
            return new StructureInfo(
                DEFAULT_INSTANCE,
                schemaInfo,
                flattenedFields
            );
        }
        if (op == 3) {
            return new ProtoMessage();
        }
        if (op == 4) {
            return new duh(DEFAULT_INSTANCE);
        }
        if (op == 5) {
            return DEFAULT_INSTANCE;
        }
        if (op != 6) {
            return null;
        }
        return w8h.m(ProtoMessage.class);
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasName() {
        return (bitField0 & 2) != 0;
    }

    public final HandleBase getEntriesList() {
        return entries;
    }

    public final int getEntriesCount() {
        return entries.size();
    }

    public final juh getEntry(int index) {
        return (juh) entries.get(index);
    }
}
