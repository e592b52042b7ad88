/*
 * A single no-argument function whose behavior depends on kind. first and second hold the two
 * captured values, and each branch casts them to its own types. The branches build analytics maps
 * and events, group visible list items into key spans, update player or screen state, pass a value
 * to a callback, or format error messages; branches that only act return Unit. A kind above 28, or
 * a negative kind, reaches the default branch.
 */
package valvovia;



import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers;
import com.belroro.repositories.models.LineType;
import android.content.Context;

import com.belroro.R;
import com.belroro.compose.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

public final class SwitchLambda4 implements Function0 {
    /**
     * Chooses the branch in invoke: kinds 0 to 28 each have a case, and any other value runs the
     * default.
     */
    public final int kind;
    /**
     * first and second get their types only in invoke, so if kind and the stored objects do not
     * match, a ClassCastException is thrown there.
     */
    public final Object first;
    public final Object second;

    public SwitchLambda4(Object first, String second, FieldAccessor accessor) {
        // This constructor always sets kind 9, so the object can only build the monthName conflict
        // message.
        kind = 9;
        this.first = first;
        this.second = second;
    }

    public SwitchLambda4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Builds the kids banner analytics map. The context entry from the string resource
            // goes in first, then the item's parameters tagged with KIDS_BANNER. Because putAll
            // runs last, a context key among the parameters would replace the resource string.
            case 0: {
                Pair[] pairs = new Pair[1];
                ClickActionHandler handler = (ClickActionHandler) this.first;
                SectionItem item = (SectionItem) this.second;
                StringResources resources = handler.resources;
                String context = ((ResourceStringProvider) resources).getString(R.string.kids_profile_banner_analytics_context, new Object[0]);
                LinkedHashMap params = AnalyticsMaps.toMap(AnalyticsParams.withLineType(AnalyticsParamsMapper.from(item), LineType.KIDS_BANNER));
                pairs[0] = new Pair<>("context", context);
                Map result = MapsKt.mutableMapOf(pairs);
                result.putAll(params);
                return result;
            }
            // Same shape as kind 0, but with a name entry and parameters taken from the argument
            // data. Again, a name key in the parameters would win over the passed name.
            case 1: {
                Pair[] pairs = new Pair[1];
                String name = (String) this.first;
                AnalyticsParams params = AnalyticsParamsMapper.from((ArgumentData) this.second);
                LinkedHashMap paramsMap = AnalyticsMaps.toMap(AnalyticsParams.withLineType(params, LineType.KIDS_BANNER));
                pairs[0] = new Pair<>("name", name);
                Map result = MapsKt.mutableMapOf(pairs);
                result.putAll(paramsMap);
                return result;
            }
            case 2: {
                ActionOwner owner = (ActionOwner) this.first;
                MapEntryWrapper wrapper = (MapEntryWrapper) this.second;
                GridContent content = (GridContent) owner.getValue();
                // Reads the scroll position's nearest range and the owner's content once, so the
                // provider reflects both as they are at the time of the call.
                KeyIndexMap keyIndexMap = new KeyIndexMap((IntRange) ((RangeState) wrapper.scrollPosition.nearestRange).getValue(), content);
                return new GridItemProvider(wrapper, content, keyIndexMap);
            }
            case 3: {
                ContentRepository2 repository = (ContentRepository2) this.first;
                MutableValue selectorState = (MutableValue) this.second;
                List items = repository.getLayoutInfo().visibleItems;
                // An empty visible list becomes null, which skips span building and returns
                // EmptyItemList.
                if (items.isEmpty()) {
                    items = null;
                }
                Object result;
                if (items != null) {
                    // Groups consecutive visible items that map to the same key into spans.
                    int start = ((VisibleItem) CollectionsKt.first(items)).index;
                    MutableListBuilder spans = kotlin.collections.a.b();
                    boolean started = false;
                    Object currentKey = null;
                    for (VisibleItem item : (List<VisibleItem>) items) {
                        // The selector state is read again for each item, so each key comes from
                        // the selector current at that step.
                        Function1 selector = (Function1) selectorState.getValue();
                        int index = item.index;
                        Object key = selector.invoke(new VisibleItemScope(item));
                        if (!started) {
                            started = true;
                            currentKey = key;
                        }
                        // A change of key closes the span of the previous key at the current
                        // index, and spans whose key is null are dropped. For indices 5, 6 and 7
                        // with keys A, A and B, this adds A from 5 to 7, and the step after the
                        // loop adds B from 7 to 8.
                        if (!Intrinsics.areEqual(currentKey, key)) {
                            if (currentKey != null) {
                                spans.add(new KeySpan(currentKey, start, index));
                            }
                            currentKey = key;
                            start = index;
                        }
                    }
                    if (currentKey != null) {
                        // The last span ends one past the last visible index, so its end is
                        // exclusive like the spans closed inside the loop.
                        spans.add(new KeySpan(currentKey, start, ((VisibleItem) CollectionsKt.last(items)).index + 1));
                    }
                    result = kotlin.collections.a.a(spans);
                    if (result != null) {
                        return result;
                    }
                }
                result = EmptyItemList.INSTANCE;
                return result;
            }
            case 4: {
                Function1 factory = (Function1) this.first;
                Context context = (Context) this.second;
                // The factory gets the context and its result is cast to PlayerController; any
                // other result type throws.
                return (PlayerController) factory.invoke(context);
            }
            case 5: {
                PlaybackState playbackState = (PlaybackState) this.first;
                ImageResource image = (ImageResource) this.second;
                playbackState.imageState.setValue(image);
                return Unit.INSTANCE;
            }
            case 6: {
                PlaybackState playbackState = (PlaybackState) this.first;
                AutoPlayMode autoPlayMode = (AutoPlayMode) this.second;
                PlayerSession session = playbackState.getSession();
                // True only when a session exists with status code 2 and the mode is Always, or
                // the mode is WhenPlaying while the session reports playing. With no session the
                // result is false.
                return session != null
                        && session.playbackStatus.getCode() == 2
                        && (autoPlayMode == AutoPlayMode.Always
                        || (autoPlayMode == AutoPlayMode.WhenPlaying && ((Boolean) session.isPlaying.getValue()).booleanValue()));
            }
            case 7: {
                DigitParser digitParser = (DigitParser) this.first;
                ParseRequest parseRequest = (ParseRequest) this.second;
                return "Only found " + digitParser.digitCount + " digits in a row, but need to parse " + parseRequest.requiredDigits();
            }
            case 8: {
                OnBoardingOfflineState state = (OnBoardingOfflineState) this.first;
                CoroutineBlock block = (CoroutineBlock) this.second;
                return (OfflineItem) state.onBoardingList.get(block.getKey());
            }
            case 9:
                // The two values appear quoted, in the order they were given to the constructor.
                return "Attempting to assign conflicting values '" + this.first + "' and '" + this.second + "' to field 'monthName'";
            case 10: {
                String value = (String) this.first;
                String fallback = (String) this.second;
                // A blank value, including one made only of spaces, is replaced by the fallback
                // before wrapping.
                return TextValues.wrap(StringsKt.isBlank(value) ? fallback : value);
            }
            case 11: {
                ParentalPinViewModel parentalPinViewModel = (ParentalPinViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                // The PIN storage is cleared before the callback runs, so the callback sees
                // storage after the clear.
                parentalPinViewModel.pinStorage.clear();
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                ((Function1) this.first).invoke((Drawer) this.second);
                return Unit.INSTANCE;
            }
            case 13: {
                ActionRunner actionRunner = (ActionRunner) this.first;
                EventTracker eventTracker = (EventTracker) this.second;
                // Auto-pause for an external seek is turned off before anything else. Then the
                // play button action runs if the button should show; otherwise the player pauses
                // only if it exists and command 1 is available.
                actionRunner.setAutoPauseForExternalSeek(false);
                PlayerController player = eventTracker.owner;
                if (PlaybackUtil.shouldShowPlayButton(player, true)) {
                    PlaybackUtil.handlePlayButtonAction(player);
                } else if (player != null && player.isCommandAvailable(1)) {
                    player.pause();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ((Function1) this.first).invoke((Episode2) this.second);
                return Unit.INSTANCE;
            }
            case 15: {
                ((Function1) this.first).invoke((PagerItem) this.second);
                return Unit.INSTANCE;
            }
            case 16: {
                DelayMode delayMode = (DelayMode) this.first;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.second;
                AlertTimer alertTimer = playerViewModel.alertTimer;
                // Only DELAYED starts the alert timer; every other mode stops it.
                if (delayMode == DelayMode.DELAYED) {
                    alertTimer.start();
                } else {
                    alertTimer.stop();
                }
                MutableValueFlow screenStateFlow = playerViewModel.screenState;
                MutableValueFlow playbackFlow = playerViewModel.playbackState;
                Object value;
                ScreenState screenState;
                // The trailing masks tell copy$default which arguments keep their current values.
                do {
                    // Each retry reads the screen state afresh, so a concurrent change to other
                    // fields is kept. Mask 32703 changes only headerState. Within it, mask 251
                    // sets the third flag to true and takes both alert flags from the current
                    // playback entity.
                    value = screenStateFlow.getValue();
                    screenState = (ScreenState) value;
                } while (!screenStateFlow.compareAndSet(value,
                        ScreenState.copy$default(screenState, null, null, null, null, null, null,
                        HeaderState.copy$default(screenState.headerState, false, false, true, null, null, null, false, false,
                                ((PlayBackEntity) playbackFlow.getValue()).getShowSmokingAlert(),
                                ((PlayBackEntity) playbackFlow.getValue()).getShowDrugsAlert(), 251),
                        null, null, null, null, false, false, false, null, 32703)));
                return Unit.INSTANCE;
            }
            case 17: {
                VideoItem item = (VideoItem) this.first;
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.second;
                AnalyticsParams params = AnalyticsParamsMapper.from(item);
                StringResources resources = clickActionHandler.resources;
                // The event combines the localized label of the more button with the item's
                // analytics parameters.
                return Logger2.moreButtonEvent(((ResourceStringProvider) resources).getString(R.string.general_video_btn_more, new Object[0]), params);
            }
            case 18: {
                VideoBannerItem item = (VideoBannerItem) this.first;
                ActionClickListener actionClickListener = (ActionClickListener) this.second;
                AnalyticsParams params = AnalyticsParamsMapper.from(item);
                long contentId = item.content.id;
                StringResources resources = actionClickListener.resources;
                // Same as kind 17 for the watch button, with the banner content's id added to the
                // event.
                return Logger2.watchButtonEvent(((ResourceStringProvider) resources).getString(R.string.general_video_banner_btn_watch, new Object[0]), contentId, params);
            }
            case 19: {
                ShowcaseLinePromoTrailers promo = (ShowcaseLinePromoTrailers) this.first;
                ShowcaseTrailerEntity trailer = (ShowcaseTrailerEntity) this.second;
                AnalyticsParams params = AnalyticsParamsMapper.from(promo);
                long trailerId = trailer.id;
                long contentId = trailer.content.id;
                // favorites is the negation of the trailer's isFavorite, so a trailer already
                // marked favorite reports false.
                boolean favorites = !trailer.isFavorite;
                LinkedHashMap paramsMap = AnalyticsMaps.toMap(params);
                ClickTarget target = ClickTarget.Favourites;
                LinkedHashMap withName = MapEntries.with(paramsMap, "name", target.value);
                LinkedHashMap copy = new LinkedHashMap<>(withName);
                LinkedHashMap withTrailer = LongEntries.put(trailerId, copy, "trailerId", copy);
                // The result holds the promo's parameters, the Favourites target value under name,
                // both ids and the favorites flag.
                Map result = LongEntries.put(contentId, withTrailer, "contentId", withTrailer);
                result.put("favorites", favorites);
                return result;
            }
            case 20: {
                ((Function1) this.first).invoke(((Paywall2) this.second).getVoucherCode());
                return Unit.INSTANCE;
            }
            case 21: {
                Function1 function1 = (Function1) this.first;
                ApproveVoucherClick clickEvent = (ApproveVoucherClick) this.second;
                function1.invoke(new CloseClickAction(clickEvent.voucherCode));
                return Unit.INSTANCE;
            }
            case 22: {
                Function1 function1 = (Function1) this.first;
                ApproveVoucherNavigation navEvent = (ApproveVoucherNavigation) this.second;
                // The handler gets both the voucher code and the navigation event itself.
                function1.invoke(new NavigationEventHandler(navEvent.voucherCode, navEvent));
                return Unit.INSTANCE;
            }
            case 23: {
                List tariffs = (List) this.first;
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.second;
                Iterable iterable = tariffs;
                ArrayList periods = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                for (ProductTariff tariff : (Iterable<ProductTariff>) iterable) {
                    // Only the first period of each tariff is used. A tariff with no periods makes
                    // first throw NoSuchElementException.
                    periods.add((TariffPeriod) CollectionsKt.first(tariff.getPeriods()));
                }
                ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                for (ProductTariff tariff : (Iterable<ProductTariff>) iterable) {
                    ids.add(Long.valueOf(tariff.id));
                }
                ArrayList prices = new ArrayList<>(CollectionSizes.sizeOrDefault(periods, 10));
                for (TariffPeriod period : (ArrayList<TariffPeriod>) periods) {
                    prices.add(Double.valueOf(period.price));
                }
                ArrayList durations = new ArrayList<>(CollectionSizes.sizeOrDefault(periods, 10));
                for (TariffPeriod period : (ArrayList<TariffPeriod>) periods) {
                    durations.add(Integer.valueOf(period.getDuration()));
                }
                ScreenType screenType = paywallViewModel.screenType;
                PaywallSource source;
                if (screenType instanceof AuthConfig) {
                    source = PaywallSource.Auth;
                } else if (screenType instanceof WatchConfig) {
                    source = PaywallSource.Watch;
                } else if (screenType instanceof SettingsConfig) {
                    source = PaywallSource.Settings;
                } else if (screenType instanceof DeeplinkConfig) {
                    source = PaywallSource.Deeplink;
                } else {
                    // Any screen type other than the four checked maps to Unknown.
                    source = PaywallSource.Unknown;
                }
                Map analyticsParams;
                // With no tariffs, EmptyMapValue.INSTANCE is returned and no join runs.
                if (!ids.isEmpty()) {
                    // Values are joined with commas and no limit, so the ellipsis never appears.
                    // Tariffs 11 and 12 priced 1.5 and 3.0 with durations 30 and 90 give 11,12
                    // then 1.5,3.0 then 30,90.
                    String tariffIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                    String tariffPrices = CollectionsKt.joinToString(prices, ",", "", "", -1, "...", null);
                    String tariffDurations = CollectionsKt.joinToString(durations, ",", "", "", -1, "...", null);
                    int size = ids.size();
                    ArrayList codes = new ArrayList<>(size);
                    // Each tariff adds the literal text null, so two tariffs give tariffCodes
                    // null,null.
                    for (int i = 0; i < size; i++) {
                        codes.add("null");
                    }
                    String tariffCodes = CollectionsKt.joinToString(codes, ",", "", "", -1, "...", null);
                    Map base = MapsKt.mapOf(new Pair<>("tariffIds", tariffIds), new Pair<>("tariffDurations", tariffDurations));
                    LinkedHashMap withPrices = new LinkedHashMap<>(base);
                    withPrices.put("tariffPrices", tariffPrices);
                    LinkedHashMap withCodes = MapEntries.with(withPrices, "tariffCodes", tariffCodes);
                    String sourceName = source.toString();
                    analyticsParams = new LinkedHashMap<>(withCodes);
                    analyticsParams.put("source", sourceName);
                } else {
                    analyticsParams = EmptyMapValue.INSTANCE;
                }
                return analyticsParams;
            }
            case 24: {
                ProductTariff tariff = (ProductTariff) this.first;
                String screen = (String) this.second;
                long tariffId = tariff.id;
                TariffPeriod period = (TariffPeriod) CollectionsKt.firstOrNull(tariff.getPeriods());
                // A tariff without periods reports duration 0 instead of throwing, unlike kind 23.
                return TariffAnalytics.event(period != null ? period.getDuration() : 0, tariffId, String.valueOf(tariff.getCode()), screen);
            }
            case 25: {
                Regex regex = (Regex) this.first;
                CharSequence input = (CharSequence) this.second;
                Matcher matcher = regex.b.matcher(input);
                // The search starts at index 0 of the input. No match gives null; otherwise the
                // result wraps the same matcher and input.
                return matcher.find(0) ? new RegexMatchResult(matcher, input) : null;
            }
            case 26: {
                ActionRunner actionRunner = (ActionRunner) this.first;
                CommandAvailability availability = (CommandAvailability) this.second;
                actionRunner.setAutoPauseForExternalSeek(false);
                // Auto-pause is turned off even when no seek happens; seekBack runs only while the
                // availability state is true.
                if ((Boolean) availability.availableState.getValue()) {
                    availability.player.seekBack();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                String name = (String) this.first;
                SearchState searchState = (SearchState) this.second;
                TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                SearchDescriptorLambda builder = new SearchDescriptorLambda(searchState, 0);
                // Builds a contextual descriptor with the given name and no type parameters,
                // filled in by a builder that captures the search state.
                return DescriptorBuilders.build(name, ContextualKind.INSTANCE, typeParameters, builder);
            }
            case 28: {
                ContentRepository2 contentRepository2 = (ContentRepository2) this.first;
                ShowcaseLineUi line = (ShowcaseLineUi) this.second;
                // True when fewer items are visible than the line holds: 4 visible of 10 gives
                // true, and 10 of 10 gives false.
                return contentRepository2.getLayoutInfo().visibleItems.size() < line.items.size();
            }
            default: {
                ((Function1) this.first).invoke((ShowcaseLineUi) this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
