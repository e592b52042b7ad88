/*
 * Immutable value holder for one TV catalogue entry: its id, texts, logos, channel group, current
 * broadcast, broadcast list and nested items. The constructor fills any argument whose bit is set
 * in the mask from defaults, so EMPTY and the placeholder rows are built from nulls plus a mask.
 * equals, hashCode and toString all walk the same eleven fields in declaration order.
 */
package valvovia;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CatalogueTvEntity
{
    /**
     * Built with mask 2047 (0x7FF), so all eleven bits are set and every argument is replaced: id
     * 0, empty strings, the EMPTY channel group and broadcast, the empty broadcast list and an
     * empty item list.
     */
    public static final CatalogueTvEntity EMPTY;
    /**
     * Three rows built with mask 1023 (0x3FF), which defaults every field but items; each row's
     * items are five EMPTY entities.
     */
    public static final List placeholders;
    public final long catalogueId;
    public final ChannelGroup channelGroup;
    public final Broadcast current;
    public final String description;
    public final String logo;
    public final String noTrimLogo;
    public final String smallLogo;
    public final String title;
    public final String valvoroUrl;
    public final List broadcasts;
    public final List items;
    
    static 
    {
        EMPTY = new CatalogueTvEntity(0L, null, null, null, null, null, null, null, null, null, null, 2047);
        // EMPTY must be assigned before this line, since each placeholder row reads it; swapping
        // the two statements would fill the rows with nulls.
        placeholders = CollectionsKt.listOf(new CatalogueTvEntity[] { new CatalogueTvEntity(0L, null, null, null, null, null, null, null, null, null, CollectionsKt.listOf(new CatalogueTvEntity[] { CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY }), 1023), new CatalogueTvEntity(0L, null, null, null, null, null, null, null, null, null, CollectionsKt.listOf(new CatalogueTvEntity[] { CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY }), 1023), new CatalogueTvEntity(0L, null, null, null, null, null, null, null, null, null, CollectionsKt.listOf(new CatalogueTvEntity[] { CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY, CatalogueTvEntity.EMPTY }), 1023) });
    }
    
    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public CatalogueTvEntity(long catalogueId, String title, String description, ChannelGroup channelGroup, String logo, String noTrimLogo, String smallLogo, String valvoroUrl, Broadcast current, List broadcasts, List items, final int defaultsMask) {
        if ((defaultsMask & 0x1) != 0x0) {
            catalogueId = 0L;
        }
        if ((defaultsMask & 0x2) != 0x0) {
            title = "";
        }
        if ((defaultsMask & 0x4) != 0x0) {
            description = "";
        }
        if ((defaultsMask & 0x8) != 0x0) {
            channelGroup = ChannelGroup.Companion.getEMPTY();
        }
        if ((defaultsMask & 0x10) != 0x0) {
            logo = "";
        }
        if ((defaultsMask & 0x20) != 0x0) {
            noTrimLogo = "";
        }
        if ((defaultsMask & 0x40) != 0x0) {
            smallLogo = "";
        }
        if ((defaultsMask & 0x80) != 0x0) {
            valvoroUrl = "";
        }
        if ((defaultsMask & 0x100) != 0x0) {
            current = Broadcast.Companion.getEMPTY();
        }
        if ((defaultsMask & 0x200) != 0x0) {
            broadcasts = Broadcast.Companion.getEMPTY_LIST();
        }
        if ((defaultsMask & 0x400) != 0x0) {
            items = CollectionsKt.emptyList();
        }
        // Arguments whose bit is clear are stored as passed; equals and hashCode call methods on
        // each object field, so those fields are expected to be non-null.
        this.catalogueId = catalogueId;
        this.title = title;
        this.description = description;
        this.channelGroup = channelGroup;
        this.logo = logo;
        this.noTrimLogo = noTrimLogo;
        this.smallLogo = smallLogo;
        this.valvoroUrl = valvoroUrl;
        this.current = current;
        this.broadcasts = broadcasts;
        this.items = items;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equal only when every one of the eleven fields matches; catalogueId is compared by value
        // and the rest with equals, so the three placeholder rows compare equal to each other.
        return this == o || (o instanceof CatalogueTvEntity && this.catalogueId == ((CatalogueTvEntity)o).catalogueId && this.title.equals(((CatalogueTvEntity)o).title) && this.description.equals(((CatalogueTvEntity)o).description) && this.channelGroup.equals(((CatalogueTvEntity)o).channelGroup) && this.logo.equals(((CatalogueTvEntity)o).logo) && this.noTrimLogo.equals(((CatalogueTvEntity)o).noTrimLogo) && this.smallLogo.equals(((CatalogueTvEntity)o).smallLogo) && this.valvoroUrl.equals(((CatalogueTvEntity)o).valvoroUrl) && this.current.equals(((CatalogueTvEntity)o).current) && this.broadcasts.equals(((CatalogueTvEntity)o).broadcasts) && this.items.equals(((CatalogueTvEntity)o).items));
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, each step passing 31 to mixHash
        // along with the running hash and the next field.
        final int headHash = StringBuilderUtils.mixHash(StringBuilderUtils.mixHash(Long.hashCode(this.catalogueId) * 31, 31, this.title), 31, this.description);
        final int textHash = StringBuilderUtils.mixHash(StringBuilderUtils.mixHash(StringBuilderUtils.mixHash(StringBuilderUtils.mixHash((this.channelGroup.hashCode() + headHash) * 31, 31, this.logo), 31, this.noTrimLogo), 31, this.smallLogo), 31, this.valvoroUrl);
        final int listHash = StringBuilderUtils.mixHash((this.current.hashCode() + textHash) * 31, 31, this.broadcasts);
        // items is added last, with no further multiply.
        return this.items.hashCode() + listHash;
    }
    
    @Override
    public final String toString() {
        // catalogueId is printed under the label id.
        final StringBuilder builder = StringBuilderUtils.newBuilder(this.catalogueId, "CatalogueTvEntity(id=", ", title=", this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", channelGroup=");
        builder.append(this.channelGroup);
        // logo, noTrimLogo, smallLogo and valvoroUrl are printed in pairs through appendPairs,
        // keeping field order.
        StringBuilderUtils.appendPairs(builder, ", logo=", this.logo, ", noTrimLogo=", this.noTrimLogo);
        StringBuilderUtils.appendPairs(builder, ", smallLogo=", this.smallLogo, ", valvoroUrl=", this.valvoroUrl);
        builder.append(", current=");
        builder.append(this.current);
        builder.append(", broadcasts=");
        builder.append(this.broadcasts);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(")");
        return builder.toString();
    }
}
