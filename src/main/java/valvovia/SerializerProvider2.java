/*
 * Supplies a serializer or default value chosen by kind when invoked as a Kotlin Function0. Kinds
 * 0 to 3, 8 and 9 wrap one item serializer in an ElementListSerializer, and 10 pairs two string
 * serializers. Kinds 5 to 7 and 16 give companion or enum serializers, 4 and 11 return Unit, and
 * 12 to 15 return shared defaults, a looked-up serializer or a new EmptyState. Branches that call
 * a constructor build a new object on every invoke.
 */
package valvovia;

import androidx.work.impl.WorkDatabase_Impl;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider2 implements Function0 {
    public final int kind;

    public SerializerProvider2(int i) {
        this.kind = i;
    }

    public SerializerProvider2(WorkDatabase_Impl impl) {
        // The database argument is ignored; kind 17, like any kind outside 0 to 16, takes the
        // default branch and yields a new WorkDatabaseDelegate(0).
        this.kind = 17;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ElementListSerializer(PrimaryItemSerializer.INSTANCE);
            case 1:
                return new ElementListSerializer(SecondaryItemSerializer.INSTANCE);
            case 2:
                return new ElementListSerializer(SharedItemSerializer.INSTANCE);
            case 3:
                return new ElementListSerializer(SharedItemSerializer.INSTANCE);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return ContentType4.Companion.serializer();
            case 6:
                return SerializableEntry.Companion.serializer();
            case 7:
                return ContentType4.Companion.serializer();
            case 8:
                return new ElementListSerializer(SharedItemSerializer.INSTANCE);
            case 9:
                return new ElementListSerializer(SharedItemSerializer.INSTANCE);
            case 10:
                return new KeyValueSerializer(StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return DefaultStyles.DEFAULT;
            case 13:
                return SerializerLookup.create();
            case 14:
                return AnalyticsContext.DEFAULT;
            case 15:
                return new EmptyState();
            case 16:
                // The enum values are paired by position with a 15-entry name array whose last
                // slot is null, and with 15 null annotation slots.
                return SerializationHelpers.enumSerializer("com.belroro.core.network.api.models.common.VideoTypeApi", ContentType4.values(), new String[]{"series", "season", "episode", "movie", "collection", "externallink", "tvmovie", "trailer", "tv", "channel", "genre", "dazn-genre", "category", "catalogue-category", null}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            default:
                return new WorkDatabaseDelegate(0);
        }
    }
}
