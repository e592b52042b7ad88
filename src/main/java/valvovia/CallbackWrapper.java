/*
 * Packs a captured object, a payload and an index into a no-argument function, and the switch id
 * picks which event invoke builds. Cases 0, 2, 3 and the default wrap the payload and index in a
 * click or group event, pass it to the captured Function1 and return Unit. Case 1 instead reads
 * the captured object as a ContentViewModel and returns an analytics parameter map for a trailer.
 * The casts in invoke rely on the constructor having paired the switch id with a matching captured
 * object and payload.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackWrapper implements Function0 {
    /**
     * Selects the branch in invoke: 0 cast credit, 1 trailer analytics map, 2 channel group, 3
     * character, and any other value feature banner.
     */
    public final int switchId;
    public final Object captured;
    public final Object payload;
    public final int index;

    public CallbackWrapper(Function1 function, int index, TvChannel tvChannel) {
        // This constructor always uses id 2, so invoke builds a ChannelGroupEvent from the
        // TvChannel payload.
        this.switchId = 2;
        this.captured = function;
        this.index = index;
        this.payload = tvChannel;
    }

    public CallbackWrapper(Object captured, Object payload, int index, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int switchId = this.switchId;
        int index = this.index;
        Object payload = this.payload;
        Object captured = this.captured;
        switch(switchId) {
            case 0: {
                // If the payload does not match the branch picked by switchId, this cast throws
                // ClassCastException.
                CastMember castMember = (CastMember) payload;
                ((Function1) captured).invoke(new CreditClickEvent(index, castMember.personName, castMember.personId));
                return Unit.INSTANCE;
            }
            case 1: {
                Pair[] pairs = new Pair[2];
                ContentViewModel viewModel = (ContentViewModel) captured;
                ShowcaseTrailerEntity trailer = (ShowcaseTrailerEntity) payload;
                StringResources resources = viewModel.resources;
                // The analytics context string comes from the view model's resources, which are
                // cast to ResourceProvider. The call passes no format arguments.
                String s = ((ResourceProvider) resources).getString(com.belroro.R.string.amedia_analytics_triler_play_three_sec, new Object[0]);
                long contentId = trailer.content.id;
                long trailerId = trailer.id;
                pairs[0] = new Pair<>("context", s);
                Long boxedContentId = contentId;
                pairs[1] = new Pair<>("contentId", boxedContentId);
                Map map = MapUtils.mapOf(pairs);
                // The copy makes the map mutable, so later entries can be added. LinkedHashMap
                // keeps insertion order, with context first and contentId second.
                LinkedHashMap mutableMap = new LinkedHashMap<>(map);
                Map result = InlineUtils.putLong(trailerId, mutableMap, "trailerId", mutableMap);
                // The index is autoboxed to Integer. This branch returns the map itself rather
                // than Unit.
                result.put("index", index);
                return result;
            }
            case 2: {
                TvChannel tvChannel = (TvChannel) payload;
                ((Function1) captured).invoke(new ChannelGroupEvent(index, tvChannel.id, tvChannel.channelGroup.type));
                return Unit.INSTANCE;
            }
            case 3: {
                CharacterApi character = (CharacterApi) payload;
                ((Function1) captured).invoke(new CharacterClickEvent(character.getPerson().getId(), character.characterId, index));
                return Unit.INSTANCE;
            }
            // Every switchId outside 0 to 3 lands here and treats the payload as a
            // ShowcaseFeatureBannerEntity.
            default: {
                ((Function1) captured).invoke(new BannerClickEvent(((ShowcaseFeatureBannerEntity) payload), index));
                return Unit.INSTANCE;
            }
        }
    }
}
