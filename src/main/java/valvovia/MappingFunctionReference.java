/*
 * Wraps many unrelated one-argument operations behind a single Function1: some map network API
 * models to repository models, and others handle view-model actions. Each instance fixes an
 * integer selector when it is constructed. invoke switches on that selector, casts the input and
 * the bound receiver to the branch's types, and then either builds and returns a model or acts on
 * the receiver and returns Unit. The int-only constructor gets the owner class, bound receiver and
 * JVM signature it passes to the superclass from three static helpers keyed by the same selector.
 * The other constructors pass that metadata directly.
 */
package valvovia;

import android.content.Context;
import android.content.Intent;

import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.valvoro.internal.PlayerValvoroActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Bound function reference; {@code $arity} selects which target {@link #invoke} dispatches to.
 */
public final class MappingFunctionReference extends BoundFunctionReference implements Function1 {
    /**
     * Assigned once by every constructor and read only by invoke. Values 0 through 28 each have
     * their own case there. Every other value, including 29, falls to the default branch, which
     * maps a favorite status. Despite its name, the field is used as a branch selector, not as a
     * parameter count.
     */
    public final int $arity;

    /**
     * Builds a reference from the selector alone. The owner class, receiver and signature metadata
     * come from the static helpers below, so the selector must be one those helpers and invoke
     * agree on.
     */
    public MappingFunctionReference(int i) {
        // The helpers run before super and may not touch instance state, which is why they are
        // static and depend only on i. A selector with no case in a helper, such as 0 or 14, gets
        // that helper's default-branch value.
        super(1, 0, ownerClass(i), boundReceiver(i), "map", mapSignature(i));
        // Set after super returns, so invoke must never be reached from inside the superclass
        // constructor; before this assignment the field would still read 0.
        this.$arity = i;
    }

    // Owner class of the "map" target bound for the given selector.
    private static Class ownerClass(int i) {
        // Selectors 5 and 6 share one owner, as do 7 and 8, matching their identical branches in
        // invoke. Any selector not listed here gets the default owner class. Keep this switch
        // aligned with boundReceiver and mapSignature for the same values.
        switch (i) {
            case 4:
                return EmptyStores.class;
            case 5:
            case 6:
                return ProductPurchaseDataMapper.class;
            case 7:
            case 8:
                return ProductMapper.class;
            case 9:
                return SuitableProductDataMapper.class;
            case 10:
                return ProductTariffMapper.class;
            case 11:
                return OrderMapper.class;
            case 19:
                return DefaultAssetsMapper.class;
            case 20:
                return IpResponseMapper.class;
            case 21:
                return CatalogueVideoCompanion.class;
            case 22:
                return VideoMapper.class;
            case 28:
                return ShowcaseLineItemYouWatchedMapper.class;
            case 29:
                return StatusMapper.class;
            default:
                return HboActivationMapper.class;
        }
    }

    // Mapper instance the "map" target is bound to for the given selector.
    private static Object boundReceiver(int i) {
        // Returns the companion object of the target model for each listed selector. Cases 5/6 and
        // 7/8 again share a result. The default is shared by every unlisted selector, exactly as
        // in ownerClass.
        switch (i) {
            case 4:
                return PaytureOptions.Companion;
            case 5:
            case 6:
                return ProductPurchaseData.Companion;
            case 7:
            case 8:
                return Product.Companion;
            case 9:
                return SuitableProductData.Companion;
            case 10:
                return ProductTariff.Companion;
            case 11:
                return Order.Companion;
            case 19:
                return DefaultAssets.Companion;
            case 20:
                return IpResponseModel.Companion;
            case 21:
                return CatalogueVideoModel.Companion;
            case 22:
                return Video.Companion;
            case 28:
                return ShowcaseLineItemYouWatched.Companion;
            case 29:
                return Status.Companion;
            default:
                return HboActivation.Companion;
        }
    }

    // JVM signature of the "map" target for the given selector.
    private static String mapSignature(int i) {
        // Each string is a JVM method descriptor: the parameter is the network-layer Api type and
        // the return is the repository model type. The result must agree with ownerClass and
        // boundReceiver for the same selector, because all three are passed together to the
        // superclass.
        switch (i) {
            case 4:
                return "map(Lcom/belroro/core/network/api/models/billing/PaytureOptionsApi;)Lcom/belroro/repositories/models/legacy/billing/PaytureOptions;";
            case 5:
            case 6:
                return "map(Lcom/belroro/core/network/api/models/common/purchase/ProductPurchaseDataApi;)Lcom/belroro/repositories/models/legacy/billing/ProductPurchaseData;";
            case 7:
            case 8:
                return "map(Lcom/belroro/core/network/api/models/common/purchase/ProductApi;)Lcom/belroro/repositories/models/legacy/purchase/Product;";
            case 9:
                return "map(Lcom/belroro/core/network/api/models/billing/SuitableProductDataApi;)Lcom/belroro/repositories/models/legacy/billing/SuitableProductData;";
            case 10:
                return "map(Lcom/belroro/core/network/api/models/common/purchase/ProductTariffApi;)Lcom/belroro/repositories/models/legacy/purchase/ProductTariff;";
            case 11:
                return "map(Lcom/belroro/core/network/api/models/billing/OrderApi;)Lcom/belroro/repositories/models/legacy/billing/Order;";
            case 19:
                return "map(Lcom/belroro/core/network/api/models/common/DefaultAssetsApi;)Lcom/belroro/repositories/models/legacy/DefaultAssets;";
            case 20:
                return "map(Lcom/belroro/core/network/api/models/common/IPResponseApi;)Lcom/belroro/repositories/models/legacy/IPResponse;";
            case 21:
                return "map(Lcom/belroro/core/network/api/models/common/CatalogueVideoApi;)Lcom/belroro/repositories/models/legacy/CatalogueVideo;";
            case 22:
                return "map(Lcom/belroro/core/network/api/models/content/video/VideoApi;)Lcom/belroro/repositories/models/legacy/video/Video;";
            case 28:
                return "map(Lcom/belroro/core/network/api/models/showcase/lineitems/ShowcaseLineItemYwApi;)Lcom/belroro/repositories/models/showcases/lineitems/ShowcaseLineItemYouWatched;";
            case 29:
                return "map(Lcom/belroro/core/network/api/models/common/StatusApi;)Lcom/belroro/repositories/models/legacy/Status;";
            default:
                return "map(Lcom/belroro/core/network/api/models/billing/HboActivationApi;)Lcom/belroro/repositories/models/legacy/billing/HboActivation;";
        }
    }

    /**
     * Dispatches on the selector fixed at construction. Every branch unchecked-casts the input, so
     * a value of the wrong type throws ClassCastException. Mapping branches return a new model.
     * Handler branches mutate the receiver, navigate, launch coroutines or record analytics, and
     * then return Unit.INSTANCE. A when-style fallthrough calls KotlinErrors.noWhenBranchMatched
     * and returns null if that call comes back.
     */
    @Override
    public final Object invoke(Object input) {
        // Read once into a local so the switch works on a single snapshot of the selector.
        int kind = this.$arity;
        // Serves only as the one-based loop counter for the dialog-building path under selector
        // 23; no other branch reads or changes it.
        int i = 1;
        // Stays null on every path except the end of selector 23, so that branch's
        // unmatched-request exit returns null.
        Unit unit = null;
        switch (kind) {
            // Selectors 0 and 1 run the same code. Calling getClass on the input and on the cast
            // receiver acts as a null check: a null throws NullPointerException before mapOrder
            // runs.
            case 0:
                {
                    BasketOrderApi order = (BasketOrderApi) input;
                    order.getClass();
                    ((BasketCheckoutCompanion) this.receiver).getClass();
                    // mapOrder is called statically, so the receiver contributes nothing to the
                    // result beyond passing the cast and null check.
                    return BasketCheckoutCompanion.mapOrder(order);
                }
            case 1:
                {
                    BasketOrderApi order = (BasketOrderApi) input;
                    order.getClass();
                    ((BasketCheckoutCompanion) this.receiver).getClass();
                    return BasketCheckoutCompanion.mapOrder(order);
                }
            // Selector 2 flattens a basket item into a BasketLine field by field, with no
            // conversion of any value.
            case 2:
                {
                    BasketItemApi basketItemApi = (BasketItemApi) input;
                    basketItemApi.getClass();
                    ((BasketLineMapper) this.receiver).getClass();
                    Object companion = BasketLine.Companion;
                    long id = basketItemApi.id;
                    String owner = basketItemApi.owner;
                    String status = basketItemApi.status;
                    String url = basketItemApi.url;
                    String lines = basketItemApi.lines;
                    float totalExcludeTax = basketItemApi.totalExcludeTax;
                    float totalExcludeTaxExcludeDiscounts = basketItemApi.totalExcludeTaxExcludeDiscounts;
                    float totalIncludeTax = basketItemApi.totalIncludeTax;
                    float totalIncludeTaxExcludeDiscounts = basketItemApi.totalIncludeTaxExcludeDiscounts;
                    float totalTax = basketItemApi.totalTax;
                    String currency = basketItemApi.currency;
                    List voucherDiscounts = basketItemApi.voucherDiscounts;
                    List offerDiscounts = basketItemApi.offerDiscounts;
                    boolean isTaxKnown = basketItemApi.isTaxKnown;
                    // The constructor arguments are positional and in exact declaration order, and
                    // several are adjacent floats or strings of the same type. Swapping two of
                    // them would still compile while silently mislabelling totals or identifiers.
                    return new BasketLine(id, owner, status, url, lines, totalExcludeTax, totalExcludeTaxExcludeDiscounts,
                            totalIncludeTax, totalIncludeTaxExcludeDiscounts, totalTax, currency, voucherDiscounts,
                            offerDiscounts, isTaxKnown);
                }
            // Selector 3 copies only the link and the needActivation flag into the domain model; a
            // null input or receiver throws first.
            case 3:
                {
                    HboActivationApi hboActivationApi = (HboActivationApi) input;
                    hboActivationApi.getClass();
                    ((HboActivationMapper) this.receiver).getClass();
                    Object companion = HboActivation.Companion;
                    String link = hboActivationApi.link;
                    boolean needActivation = hboActivationApi.needActivation;
                    return new HboActivation(link, needActivation);
                }
            case 4:
                {
                    // Selector 4 rebuilds a paginated options response. The optionTypeId, next and
                    // previous values are carried over unchanged, and each option is converted in
                    // list order.
                    PaginatedOptionsResponse response = (PaginatedOptionsResponse) input;
                    response.getClass();
                    ((EmptyStores) this.receiver).getClass();
                    int optionTypeId = response.optionTypeId;
                    kotlinx.serialization.json.b next = response.getNext();
                    kotlinx.serialization.json.b previous = response.getPrevious();
                    Iterable optionApis = (Iterable) response.getOptions();
                    int optionStable = CatalogueOption.$stable;
                    // The ArrayList is pre-sized from CollectionUtils.sizeOrDefault with 10 as the
                    // fallback argument; the capacity affects only allocation, not the contents.
                    int optionsSize = CollectionUtils.sizeOrDefault(optionApis, 10);
                    ArrayList options = new ArrayList<>(optionsSize);
                    // Iterates the raw options list with an unchecked element cast. An element
                    // that is not a PaymentOptionApi throws ClassCastException, and a null element
                    // throws NullPointerException at the getClass check.
                    for (PaymentOptionApi optionApi : (Iterable<PaymentOptionApi>) optionApis) {
                        optionApi.getClass();
                        CatalogueOptionTypeCompanion typeCompanion = CatalogueOptionType.Companion;
                        PaymentOptionCode code = optionApi.code;
                        typeCompanion.getClass();
                        code.getClass();
                        CatalogueOptionType optionType;
                        // Translates the four option codes one to one into catalogue option types.
                        // For example, Gift becomes GIFT, and a code arriving as Unknown becomes
                        // UNKNOWN rather than being dropped.
                        switch (code) {
                            case ForceFullCost:
                                optionType = CatalogueOptionType.FORCE_FULL_COST;
                                break;
                            case Gift:
                                optionType = CatalogueOptionType.GIFT;
                                break;
                            case ForceTrial:
                                optionType = CatalogueOptionType.FORCE_TRIAL;
                                break;
                            case Unknown:
                                optionType = CatalogueOptionType.UNKNOWN;
                                break;
                            default:
                                // A code outside the four handled values ends the whole invoke
                                // with null, not just this element, so any options already
                                // converted are discarded.
                                KotlinErrors.noWhenBranchMatched();
                                return null;
                        }
                        int optionId = optionApi.id;
                        String name = optionApi.name;
                        String type = optionApi.type;
                        String optionUrl = optionApi.url;
                        options.add(new CatalogueOption(optionType, optionId, name, type, optionUrl));
                    }
                    // The page cursors are passed through untouched, so pagination behaves exactly
                    // as the API response described it.
                    return new PaytureOptions(optionTypeId, next, previous, options);
                }
            case 5:
                {
                    // Selectors 5 and 6 are interchangeable; both null-check the input and
                    // receiver, then delegate to the static ProductPurchaseDataMapper.map.
                    ProductPurchaseDataApi purchaseDataApi = (ProductPurchaseDataApi) input;
                    purchaseDataApi.getClass();
                    ((ProductPurchaseDataMapper) this.receiver).getClass();
                    return ProductPurchaseDataMapper.map(purchaseDataApi);
                }
            case 6:
                {
                    ProductPurchaseDataApi purchaseDataApi = (ProductPurchaseDataApi) input;
                    purchaseDataApi.getClass();
                    ((ProductPurchaseDataMapper) this.receiver).getClass();
                    return ProductPurchaseDataMapper.map(purchaseDataApi);
                }
            case 7:
                {
                    // Selectors 7 and 8 are identical; the static ProductMapper.map does the
                    // conversion once the null checks pass.
                    ProductApi productApi = (ProductApi) input;
                    productApi.getClass();
                    ((ProductMapper) this.receiver).getClass();
                    return ProductMapper.map(productApi);
                }
            case 8:
                {
                    ProductApi productApi = (ProductApi) input;
                    productApi.getClass();
                    ((ProductMapper) this.receiver).getClass();
                    return ProductMapper.map(productApi);
                }
            case 9:
                {
                    // Selector 9 keeps the id and maps each product through the same static mapper
                    // that selectors 7 and 8 use, so product conversion stays consistent across
                    // call sites.
                    SuitableProductDataApi suitableApi = (SuitableProductDataApi) input;
                    suitableApi.getClass();
                    ((SuitableProductDataMapper) this.receiver).getClass();
                    int id = suitableApi.id;
                    Iterable productApis = (Iterable) suitableApi.products;
                    ProductMapper productMapper = Product.Companion;
                    int productsSize = CollectionUtils.sizeOrDefault(productApis, 10);
                    ArrayList products = new ArrayList<>(productsSize);
                    // Elements are mapped in order with no null check here. An empty products list
                    // yields a SuitableProductData with an empty list rather than null.
                    for (ProductApi productApi : (Iterable<ProductApi>) productApis) {
                        products.add(ProductMapper.map(productApi));
                    }
                    return new SuitableProductData(id, products);
                }
            case 10:
                {
                    ProductTariffApi tariffApi = (ProductTariffApi) input;
                    tariffApi.getClass();
                    ((ProductTariffMapper) this.receiver).getClass();
                    return ProductTariffMapper.map(tariffApi);
                }
            case 11:
                {
                    // Selector 11 copies id and status and converts the nested tariff with the
                    // mapper that selector 10 uses.
                    OrderApi orderApi = (OrderApi) input;
                    orderApi.getClass();
                    ((OrderMapper) this.receiver).getClass();
                    Object companion = Order.Companion;
                    long id = orderApi.id;
                    String status = orderApi.status;
                    ProductTariffMapper tariffMapper = ProductTariff.Companion;
                    // The nested tariff is handed straight to ProductTariffMapper.map; this code
                    // does not check it for null first.
                    ProductTariff tariff = ProductTariffMapper.map(orderApi.tariff);
                    return new Order(id, status, tariff);
                }
            case 12:
                {
                    // Selector 12 null-checks a string input and returns whatever
                    // StringConverter.convert produces for it.
                    String text = (String) input;
                    text.getClass();
                    ((StringConverter) this.receiver).getClass();
                    return StringConverter.convert(text);
                }
            case 13:
                {
                    // Selector 13 passes the action to SectionViewModel.handleAction and always
                    // returns Unit; any result or exception comes from that method.
                    SectionAction action = (SectionAction) input;
                    action.getClass();
                    ((SectionViewModel) this.receiver).handleAction(action);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Selector 14 handles a catalogue tab selection; the CatalogueViewModel
                    // constructor at the end binds a reference to this selector.
                    CatalogueScreenActions action = (CatalogueScreenActions) input;
                    action.getClass();
                    CatalogueViewModel receiver = (CatalogueViewModel) this.receiver;
                    MutableStateHolder state = receiver.state;
                    int index = action.index;
                    // Reselecting the current index does nothing at all: no analytics, no category
                    // load and no state write.
                    if (index != ((CatalogueState) state.getValue()).selectedIndex) {
                        // Analytics and category loading run only when some tab was already
                        // selected. For example, with selectedIndex -1 and action.index 2, only
                        // the state update below happens; with selectedIndex 0 and index 2, both
                        // run as well.
                        if (((CatalogueState) state.getValue()).selectedIndex > -1) {
                            // The requested index is used directly on the tabs list, so it must
                            // lie within that list or get throws IndexOutOfBoundsException.
                            CatalogueCategory category =
                                    ((CatalogueTab) ((CatalogueState) state.getValue()).tabs.get(index)).category;
                            // The click is tracked with the screen name before selectCategory
                            // runs, so the event is recorded even if loading the category later
                            // fails.
                            AnalyticsTracker.track(receiver.analytics, EventLabel.CLICK,
                                    receiver.screenInfo.getScreenName(),
                                    new ClickParamsLambda(11, receiver, category), 4);
                            receiver.selectCategory(category.getKey());
                        }
                        Object value;
                        // Compare-and-set retry loop: it re-reads the state and retries until no
                        // concurrent writer has replaced it in between, so only selectedIndex
                        // changes and other fields written at the same time are not lost.
                        while (!state.compareAndSet(value = state.getValue(),
                                CatalogueState.copy((CatalogueState) value, null, index, 5))) {}
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Unboxing the input means a null Boolean throws NullPointerException before
                    // any state is touched.
                    boolean booleanValue = (Boolean) input;
                    PreviewViewModel receiver = (PreviewViewModel) this.receiver;
                    MutableStateHolder state = receiver.state;
                    Object expected;
                    PreviewState updated;
                    // Same retry pattern as selector 14. Each attempt copies the latest
                    // PreviewState with only the new boolean applied, and the loop ends once
                    // compareAndSet accepts that exact snapshot.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        updated = PreviewState.copy((PreviewState) value, null, booleanValue, false, false, false, false,
                                null, false, 253);
                    } while (!state.compareAndSet(expected, updated));
                    PlaybackTicker ticker = receiver.ticker;
                    // The ticker decision re-reads the live state rather than the updated copy, so
                    // a write from another thread after the loop is also reflected. The ticker
                    // resumes only when autoPlay is on and the state is not paused; otherwise it
                    // pauses.
                    if (receiver.autoPlay && !((PreviewState) receiver.state.getValue()).isPaused) {
                        ticker.resume();
                    } else {
                        ticker.pause();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ShelfAction action = (ShelfAction) input;
                    action.getClass();
                    ((ShelfViewModel) this.receiver).handleAction(action);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Selector 17 routes channel TV actions. The branches are tested in order with
                    // instanceof, and every handled action returns Unit.
                    ChannelTvAction action = (ChannelTvAction) input;
                    action.getClass();
                    ChannelTvViewModel receiver = (ChannelTvViewModel) this.receiver;
                    TabNavigator navigator = receiver.navigator;
                    AnalyticsTracker analytics = receiver.analytics;
                    // Back navigation delegates to Navigation.back with the navigator from the
                    // view model.
                    if (action instanceof ChannelTvBackAction) {
                        Navigation.back(navigator, null, 3);
                    } else if (action instanceof ChannelTvRetryAction) {
                        // Retry reloads whatever channel id the view model currently holds, which
                        // the select branch updates.
                        receiver.loadChannel(receiver.selectedChannelId);
                    } else if (action instanceof ChannelTvOpenAction) {
                        // The chosen channel is stored in the shared ChannelHolder before either
                        // player path starts, so whichever screen opens can read it from there.
                        TvChannel channel = ((ChannelTvOpenAction) action).channel;
                        ChannelHolder channelHolder = receiver.channelHolder;
                        channelHolder.getClass();
                        channelHolder.channel = channel;
                        // Only GOVERNMENT channels go to PlayerValvoroActivity; every other type,
                        // including new ChannelType values, opens through the regular player
                        // launcher.
                        if (channel.details.type != ChannelType.GOVERNMENT) {
                            // The regular path launches the TV player with the channel id and
                            // title through PlayerLauncher.open.
                            PlayerLauncher.open(receiver.playerLauncher, ContentType.TV, channel.id, false, null,
                                    channel.title, null, new com.appsflyer.internal.c0(11, receiver), 476);
                        } else {
                            Pair[] pairs = new Pair[3];
                            String remoteConfig = channel.remoteConfig;
                            String vlightToken = channel.vlightToken;
                            long channelId = channel.id;
                            // Null-checks the navigator before its context is read, so a missing
                            // navigator fails before any intent is built.
                            navigator.getClass();
                            // A null remoteConfig or vlightToken throws NullPointerException here,
                            // before ValvoroInitializer runs or any Intent is built.
                            remoteConfig.getClass();
                            vlightToken.getClass();
                            ValvoroConfig config = ValvoroInitializer.config;
                            // Valvoro initialization is ensured before the activity intent is
                            // created, so PlayerValvoroActivity starts only after that setup call
                            // has returned.
                            ValvoroInitializer.ensureInitialized();
                            // The intent is created and started from the context held by the
                            // navigator's context provider.
                            Context context = navigator.contextProvider.context;
                            Intent intent = new Intent(context, PlayerValvoroActivity.class);
                            intent.setFlags(268566528);
                            int activityStable = PlayerValvoroActivity.$stable;
                            // The three extras are read by PlayerValvoroActivity under these exact
                            // key strings; renaming a key on one side alone would break the
                            // hand-off.
                            pairs[0] = new Pair<>("BUNDLE_REMOTE_CONFIG_KEY", remoteConfig);
                            pairs[1] = new Pair<>("BUNDLE_VLIGHT_TOKEN_KEY", vlightToken);
                            // The channel id is boxed into a Long so it can be placed in a Pair
                            // for Bundles.bundleOf alongside the two strings.
                            Long boxedChannelId = channelId;
                            pairs[2] = new Pair<>("BUNDLE_CHANNEL_ID_KEY", boxedChannelId);
                            intent.putExtras(Bundles.bundleOf(pairs));
                            context.startActivity(intent);
                        }
                    } else if (action instanceof ChannelTvSelectAction) {
                        // Selecting the channel that is already shown is ignored: no analytics, no
                        // id change and no coroutine.
                        long channelId = ((ChannelTvSelectAction) action).channelId;
                        if (channelId != ((ChannelTvUiState) receiver.uiState.getValue()).selectedChannel.id) {
                            AnalyticsTracker.track(analytics, EventLabel.CLICK, receiver.screenInfo.getScreenName(),
                                    new EventParamsLambda(10, action), 4);
                            // The id is stored before the coroutine launches, so a retry issued
                            // while it runs uses the new channel.
                            receiver.selectedChannelId = channelId;
                            CoroutineLaunch.launch(receiver.scope, null, null,
                                    new ActionCoroutine(receiver, action, null, 22), 3);
                        }
                    } else {
                        // A click action only records analytics; any other unmatched action type
                        // ends in the when-fallthrough exit.
                        if (!(action instanceof ChannelTvClickAction)) {
                            KotlinErrors.noWhenBranchMatched();
                            return null;
                        }
                        AnalyticsTracker.track(analytics, EventLabel.CLICK, receiver.screenInfo.getScreenName(),
                                new ClickParamsLambda(13, receiver, action), 4);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // Selector 18 handles collection screen events with the same instanceof chain
                    // pattern as selector 17.
                    CollectionEvent event = (CollectionEvent) input;
                    event.getClass();
                    CollectionViewModel receiver = (CollectionViewModel) this.receiver;
                    TabNavigator navigator = receiver.navigator;
                    // Both locals hold the same navigator object, so the content and trailer
                    // screens are opened on the navigator that back navigation uses.
                    TabNavigator contentNavigator = receiver.navigator;
                    AnalyticsTracker analytics = receiver.analytics;
                    if (event instanceof BackEvent) {
                        Navigation.back(navigator, null, 3);
                    } else if (event instanceof ItemClickEvent) {
                        AnalyticsTracker.track(analytics, EventLabel.CLICK, receiver.screenInfo.getScreenName(),
                                new EventParamsLambda(11, event), 4);
                        CollectionContentItem item = ((ItemClickEvent) event).item;
                        long itemId = item.getId();
                        ContentType itemType = item.getType();
                        // Only MOVIE and TV_MOVIE items open the movie screen; every other content
                        // type, including any new one, goes to the episode screen. For example, an
                        // item typed TV_MOVIE calls showMovieTime with its id.
                        if (itemType != ContentType.MOVIE && itemType != ContentType.TV_MOVIE) {
                            contentNavigator.showEpisodeTime(itemId);
                        } else {
                            contentNavigator.showMovieTime(itemId);
                        }
                    } else if (event instanceof TrailerClickEvent) {
                        AnalyticsTracker.track(analytics, EventLabel.CLICK, receiver.screenInfo.getScreenName(),
                                new ClickParamsLambda(16, receiver, event), 4);
                        // The trailer click is tracked before navigating, and navigation uses the
                        // id of the event's item.
                        navigator.showTrailerTime(((TrailerClickEvent) event).item.id);
                    } else {
                        if (!(event instanceof RetryEvent)) {
                            KotlinErrors.noWhenBranchMatched();
                            return null;
                        }
                        // A retry event reloads the collection; any other unmatched event type
                        // ends in the when-fallthrough exit.
                        receiver.reload();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Selector 19 builds DefaultAssets from four nested asset groups, each copied
                    // field by field.
                    DefaultAssetsApi defaultAssetsApi = (DefaultAssetsApi) input;
                    defaultAssetsApi.getClass();
                    ((DefaultAssetsMapper) this.receiver).getClass();
                    Object companion = DefaultAssets.Companion;
                    ProductBackground emptyBackground = ProductBackground.EMPTY;
                    ProductBackgroundAssets backgroundApi = defaultAssetsApi.getProductBackground();
                    // Each of the four nested groups is null-checked in turn. A missing
                    // background, avatar, custom or illustration group throws NullPointerException
                    // instead of falling back to an empty value.
                    backgroundApi.getClass();
                    String primaryUrl = backgroundApi.primaryUrl;
                    String secondaryUrl = backgroundApi.secondaryUrl;
                    ProductBackground background = new ProductBackground(primaryUrl, secondaryUrl);
                    ProfileAvatarAssets emptyAvatar = ProfileAvatarAssets.EMPTY;
                    ProfileAvatarAssetsApi avatarApi = defaultAssetsApi.getProfileAvatar();
                    avatarApi.getClass();
                    String avatarUrl = avatarApi.url;
                    ProfileAvatarAssets avatar = new ProfileAvatarAssets(avatarUrl);
                    CustomAssets emptyCustom = CustomAssets.EMPTY;
                    CustomAssetsApi customApi = defaultAssetsApi.getCustom();
                    customApi.getClass();
                    String customUrl = customApi.url;
                    CustomAssets custom = new CustomAssets(customUrl);
                    IllustrationAssets emptyIllustration = IllustrationAssets.EMPTY;
                    IllustrationAssetsApi illustrationApi = defaultAssetsApi.getIllustration();
                    illustrationApi.getClass();
                    String illustrationUrl = illustrationApi.url;
                    IllustrationAssets illustration = new IllustrationAssets(illustrationUrl);
                    return new DefaultAssets(background, avatar, custom, illustration);
                }
            case 20:
                {
                    // Selector 20 copies only the ip string into IpResponseModel.
                    IpResponse ipResponse = (IpResponse) input;
                    ipResponse.getClass();
                    ((IpResponseMapper) this.receiver).getClass();
                    Object companion = IpResponseModel.Companion;
                    String ip = ipResponse.ip;
                    return new IpResponseModel(ip);
                }
            case 21:
                {
                    // Selector 21 null-checks both sides and returns the result of
                    // CatalogueVideoCompanion.map.
                    CatalogueVideo catalogueVideo = (CatalogueVideo) input;
                    catalogueVideo.getClass();
                    ((CatalogueVideoCompanion) this.receiver).getClass();
                    return CatalogueVideoCompanion.map(catalogueVideo);
                }
            case 22:
                {
                    // Selector 22 converts the full video API model into the Video domain model.
                    // Scalar fields are copied directly, and every nested list is converted
                    // element by element in its original order.
                    VideoModel videoModel = (VideoModel) input;
                    videoModel.getClass();
                    ((VideoMapper) this.receiver).getClass();
                    long id = videoModel.id;
                    ParentContentInfoApi parentContentInfoApi = videoModel.parentContentInfo;
                    // The raw type goes through ComposeUtilsKt2.toMediaType, the same helper used
                    // later for recommendations and episode parents.
                    ContentType type = ComposeUtilsKt2.toMediaType(videoModel.type);
                    String title = videoModel.title;
                    String originalTitle = videoModel.originalTitle;
                    String slug = videoModel.slug;
                    int premierYear = videoModel.premierYear;
                    int shootEndYear = videoModel.shootEndYear;
                    String shortDescription = videoModel.shortDescription;
                    String description = videoModel.description;
                    StatusBadge emptyBadge = StatusBadge.EMPTY;
                    StatusBadge badge = EmptyMarker7.toBadge(videoModel.badge);
                    String labelText = videoModel.labelText;
                    String textColor = videoModel.textColor;
                    String labelColor = videoModel.labelColor;
                    Genre emptyGenre = Genre.EMPTY;
                    Genre mainGenre = ErrorSupport.toGenre(videoModel.mainGenre);
                    // The publication date value is passed to FontConsumer.toDate and stored as a
                    // java.util.Date.
                    Date publicationDate = FontConsumer.toDate(videoModel.publicationDate);
                    String seoTitle = videoModel.seoTitle;
                    String seoDescription = videoModel.seoDescription;
                    double ratingKinopoisk = videoModel.ratingKinopoisk;
                    double ratingImdb = videoModel.ratingImdb;
                    double ratingObverix = videoModel.ratingObverix;
                    AgeRatingCompanion ageRatingCompanion = AgeRating.Companion;
                    int ageRestrictions = videoModel.ageRestrictions;
                    ageRatingCompanion.getClass();
                    // The numeric age restriction becomes an AgeRating through
                    // AgeRatingCompanion.fromValue; recommendations use the same conversion.
                    AgeRating ageRating = AgeRatingCompanion.fromValue(ageRestrictions);
                    String audioInfo = videoModel.audioInfo;
                    String subsInfo = videoModel.subsInfo;
                    Iterable countryApis = (Iterable) videoModel.countries;
                    int countriesSize = CollectionUtils.sizeOrDefault(countryApis, 10);
                    ArrayList countries = new ArrayList<>(countriesSize);
                    // Each country element is null-checked, then reduced to its id and name.
                    for (Country2 countryApi : (Iterable<Country2>) countryApis) {
                        countryApi.getClass();
                        int countryId = countryApi.id;
                        String countryName = countryApi.name;
                        countries.add(new Country(countryId, countryName));
                    }
                    Iterable studioApis = (Iterable) videoModel.studios;
                    List defaultStudios = Studio.Companion.getDEFAULT_LIST();
                    int studiosSize = CollectionUtils.sizeOrDefault(studioApis, 10);
                    ArrayList studios = new ArrayList<>(studiosSize);
                    // Each studio keeps its id, name and logo, with no filtering or deduplication.
                    for (StudioApi studioApi : (Iterable<StudioApi>) studioApis) {
                        studioApi.getClass();
                        int studioId = studioApi.id;
                        String studioName = studioApi.name;
                        String studioLogo = studioApi.logo;
                        studios.add(new Studio(studioId, studioName, studioLogo));
                    }
                    Iterable tagApis = (Iterable) videoModel.tags;
                    int tagsSize = CollectionUtils.sizeOrDefault(tagApis, 10);
                    ArrayList tags = new ArrayList<>(tagsSize);
                    for (TagModel tagApi : (Iterable<TagModel>) tagApis) {
                        tagApi.getClass();
                        int tagId = tagApi.id;
                        String tagName = tagApi.name;
                        tags.add(new Tag5(tagId, tagName));
                    }
                    Iterable genreApis = (Iterable) videoModel.genres;
                    Genre emptyListGenre = Genre.EMPTY;
                    int genresSize = CollectionUtils.sizeOrDefault(genreApis, 10);
                    ArrayList genres = new ArrayList<>(genresSize);
                    // Genres reuse ErrorSupport.toGenre, the helper that converts the main genre
                    // above.
                    for (GenreApi genreApi : (Iterable<GenreApi>) genreApis) {
                        genres.add(ErrorSupport.toGenre(genreApi));
                    }
                    Iterable personApis = (Iterable) videoModel.persons;
                    int creditsSize = CollectionUtils.sizeOrDefault(personApis, 10);
                    ArrayList credits = new ArrayList<>(creditsSize);
                    // Each person element and its type are null-checked before the role switch.
                    for (PersonApi personApi : (Iterable<PersonApi>) personApis) {
                        personApi.getClass();
                        long personId = personApi.getId();
                        PersonRoleCompanion roleCompanion = PersonRole.Companion;
                        PersonType personType = personApi.getType();
                        roleCompanion.getClass();
                        personType.getClass();
                        PersonRole personRole;
                        // Ten person types map one to one onto roles; for example, CutDirector
                        // becomes CUT_DIRECTOR. Any other value exits the whole invoke with null,
                        // discarding the partly built video.
                        switch (personType) {
                            case Actor:
                                personRole = PersonRole.ACTOR;
                                break;
                            case Director:
                                personRole = PersonRole.DIRECTOR;
                                break;
                            case Writers:
                                personRole = PersonRole.WRITERS;
                                break;
                            case Producer:
                                personRole = PersonRole.PRODUCER;
                                break;
                            case Composer:
                                personRole = PersonRole.COMPOSER;
                                break;
                            case CutDirector:
                                personRole = PersonRole.CUT_DIRECTOR;
                                break;
                            case Camera:
                                personRole = PersonRole.CAMERA;
                                break;
                            case Athlete:
                                personRole = PersonRole.ATHLETE;
                                break;
                            case Commentator:
                                personRole = PersonRole.COMMENTATOR;
                                break;
                            case Unknown:
                                personRole = PersonRole.UNKNOWN;
                                break;
                            default:
                                KotlinErrors.noWhenBranchMatched();
                                return null;
                        }
                        String personName = personApi.getName();
                        String personRoleName = personApi.getRole();
                        String personPhoto = personApi.getPhoto();
                        credits.add(new Credit(personId, personRole, personName, personRoleName, personPhoto));
                    }
                    Iterable trailerApis = (Iterable) videoModel.trailers;
                    int trailerStable = Trailer.$stable;
                    int trailersSize = CollectionUtils.sizeOrDefault(trailerApis, 10);
                    ArrayList trailers = new ArrayList<>(trailersSize);
                    for (TrailerApi trailerApi : (Iterable<TrailerApi>) trailerApis) {
                        trailerApi.getClass();
                        long trailerId = trailerApi.getId();
                        String trailerTitle = trailerApi.getTitle();
                        boolean trailerIsMain = trailerApi.isMain();
                        Assets emptyTrailerAssets = Assets.EMPTY;
                        // Each trailer's assets go through ComposeUtilsKt.toAssets, the helper
                        // that converts the video's own assets.
                        Assets trailerAssets = ComposeUtilsKt.toAssets(trailerApi.getAssets());
                        boolean trailerIsAvailable = trailerApi.isAvailable;
                        long trailerDuration = trailerApi.getDuration();
                        trailers.add(new Trailer(trailerId, trailerTitle, trailerIsMain, trailerAssets, trailerIsAvailable,
                                trailerDuration));
                    }
                    Assets emptyAssets = Assets.EMPTY;
                    Assets assets = ComposeUtilsKt.toAssets(videoModel.assets);
                    Iterable recommendationApis = (Iterable) videoModel.recommendations;
                    int recommendationsSize = CollectionUtils.sizeOrDefault(recommendationApis, 10);
                    ArrayList recommendations = new ArrayList<>(recommendationsSize);
                    // Recommendations carry their own type, assets, age rating, live broadcast and
                    // badge, each converted with the same helper the top-level video uses.
                    for (RecommendationApi recommendationApi : (Iterable<RecommendationApi>) recommendationApis) {
                        recommendationApi.getClass();
                        long recommendationId = recommendationApi.id;
                        String trimmedTitle = recommendationApi.trimmedTitle;
                        ContentType recommendationType = ComposeUtilsKt2.toMediaType(recommendationApi.type);
                        String imageUrl = recommendationApi.imageUrl;
                        String urlToSite = recommendationApi.urlToSite;
                        Assets emptyRecommendationAssets = Assets.EMPTY;
                        Assets recommendationAssets = ComposeUtilsKt.toAssets(recommendationApi.assets);
                        AgeRatingCompanion recommendationAgeCompanion = AgeRating.Companion;
                        int recommendationAge = recommendationApi.ageRestrictions;
                        recommendationAgeCompanion.getClass();
                        AgeRating recommendationAgeRating = AgeRatingCompanion.fromValue(recommendationAge);
                        LiveBroadcast emptyRecommendationBroadcast = LiveBroadcast.EMPTY;
                        LiveBroadcast recommendationBroadcast =
                                LiveBroadcastMapper.toLiveBroadcast(recommendationApi.liveBroadcast);
                        StatusBadge emptyRecommendationBadge = StatusBadge.EMPTY;
                        StatusBadge recommendationBadge = EmptyMarker7.toBadge(recommendationApi.badge);
                        recommendations.add(new Recommendation(recommendationId, trimmedTitle, recommendationType, imageUrl,
                                urlToSite, recommendationAssets, recommendationAgeRating, recommendationBroadcast,
                                recommendationBadge));
                    }
                    String playbackUrl = videoModel.playbackUrl;
                    Iterable licenseTypeApis = (Iterable) videoModel.licenseTypes;
                    int licenseTypesSize = CollectionUtils.sizeOrDefault(licenseTypeApis, 10);
                    ArrayList licenseTypes = new ArrayList<>(licenseTypesSize);
                    for (PurchaseTypeApi purchaseTypeApi : (Iterable<PurchaseTypeApi>) licenseTypeApis) {
                        // License types are converted with ComposablesKt.mapSubscriptionType, the
                        // mapping product groups use as well.
                        licenseTypes.add(ComposablesKt.mapSubscriptionType(purchaseTypeApi));
                    }
                    String quote = videoModel.quote;
                    Iterable seasonApis = (Iterable) videoModel.seasons;
                    Season emptySeason = Season.EMPTY;
                    int seasonsSize = CollectionUtils.sizeOrDefault(seasonApis, 10);
                    ArrayList seasons = new ArrayList<>(seasonsSize);
                    for (SeasonApi seasonApi : (Iterable<SeasonApi>) seasonApis) {
                        // Seasons are converted through UiUtils2.toPlaylistItem, the helper each
                        // episode uses for its own season.
                        seasons.add(UiUtils2.toPlaylistItem(seasonApi));
                    }
                    String webUrl = videoModel.webUrl;
                    Iterable episodeApis = (Iterable) videoModel.episodes;
                    int episodeStable = Episode2.$stable;
                    int episodesSize = CollectionUtils.sizeOrDefault(episodeApis, 10);
                    ArrayList episodes = new ArrayList<>(episodesSize);
                    // Each episode is rebuilt with its season, assets, progress and parent content
                    // converted individually.
                    for (EpisodeApi episodeApi : (Iterable<EpisodeApi>) episodeApis) {
                        episodeApi.getClass();
                        long episodeId = episodeApi.getId();
                        String shortTitle = episodeApi.shortTitle;
                        Season emptyEpisodeSeason = Season.EMPTY;
                        Season episodeSeason = UiUtils2.toPlaylistItem(episodeApi.getSeason());
                        Assets emptyEpisodeAssets = Assets.EMPTY;
                        Assets episodeAssets = ComposeUtilsKt.toAssets(episodeApi.getAssets());
                        long episodeNumberValue = episodeApi.getNumber();
                        String episodeOriginalTitle = episodeApi.getOriginalTitle();
                        String episodeDescription = episodeApi.getDescription();
                        String episodePlaybackUrl = episodeApi.getPlaybackUrl();
                        boolean isAvailable = episodeApi.isAvailable;
                        double duration = episodeApi.getDuration();
                        boolean isFree = episodeApi.isFree;
                        ProgressInfo emptyProgress = ProgressInfo.EMPTY;
                        ProgressInfo progress = ContentRenderer.toProgressInfo(episodeApi.progress);
                        String episodePublicationDate = episodeApi.publicationDate;
                        EpisodeParentContent emptyParentContent = EpisodeParentContent.Companion.getEMPTY();
                        EpisodeParentContentApi parentContentApi = episodeApi.parentContent;
                        // A missing parent content block throws NullPointerException and aborts
                        // the whole video mapping.
                        parentContentApi.getClass();
                        long parentId = parentContentApi.getId();
                        String parentShortTitle = parentContentApi.shortTitle;
                        String parentUrlFull = parentContentApi.urlFull;
                        String parentDeeplink = parentContentApi.deeplink;
                        ContentType parentType = ComposeUtilsKt2.toMediaType(parentContentApi.getType());
                        EpisodeParentContent parentContent = new EpisodeParentContent(parentId, parentShortTitle,
                                parentUrlFull, parentDeeplink, parentType);
                        // The two nulls, the false literal and the trailing integer are fixed
                        // arguments, not values taken from the API model.
                        episodes.add(new Episode2(episodeId, shortTitle, episodeSeason, episodeAssets, null, null,
                                episodeNumberValue, episodeOriginalTitle, episodeDescription, episodePlaybackUrl,
                                isAvailable, duration, isFree, progress, episodePublicationDate, false, parentContent,
                                48));
                    }
                    int seasonNumber = videoModel.seasonNumber;
                    int episodeNumber = videoModel.episodeNumber;
                    String rawBackgroundColor = videoModel.backgroundColor;
                    // A blank color string, such as an empty or whitespace-only one, is treated as
                    // absent.
                    if (StringsKt.isBlank(rawBackgroundColor)) {
                        rawBackgroundColor = null;
                    }
                    // Without a usable value the default background color is written in hex form.
                    // For example, "  " becomes the hex of AppColors.DEFAULT_BACKGROUND, while a
                    // non-blank value such as "#102030" is kept as given.
                    String backgroundColor = rawBackgroundColor == null
                            ? ColorFormatting.toHexString(AppColors.DEFAULT_BACKGROUND)
                            : rawBackgroundColor;
                    Iterable productGroupApis = (Iterable) videoModel.products;
                    ProductGroups emptyProductGroup = ProductGroups.Companion.getEMPTY();
                    int productGroupsSize = CollectionUtils.sizeOrDefault(productGroupApis, 10);
                    ArrayList productGroups = new ArrayList<>(productGroupsSize);
                    // Each product group keeps its id, converted license type, banner texts and
                    // product id list.
                    for (ProductGroupApi productGroupApi : (Iterable<ProductGroupApi>) productGroupApis) {
                        productGroupApi.getClass();
                        long groupId = productGroupApi.id;
                        PurchaseType groupLicenseType = ComposablesKt.mapSubscriptionType(productGroupApi.licenseType);
                        String bannerTitle = productGroupApi.bannerTitle;
                        String bannerDescription = productGroupApi.bannerDescription;
                        List productIds = productGroupApi.productIds;
                        productGroups.add(new ProductGroups(groupId, groupLicenseType, bannerTitle, bannerDescription,
                                productIds));
                    }
                    ParentContentInfo emptyParentContentInfo = ParentContentInfo.Companion.getEMPTY();
                    // The parent content info is converted twice from the same API value, and both
                    // results are passed as separate Video arguments.
                    ParentContentInfo parentContentInfo = ResultUtils.toParentContentInfo(parentContentInfoApi);
                    int releaseYear = videoModel.releaseYear;
                    int releaseYearEnd = videoModel.releaseYearEnd;
                    ParentContentInfo parentContentInfo2 = ResultUtils.toParentContentInfo(parentContentInfoApi);
                    LiveBroadcast emptyBroadcast = LiveBroadcast.EMPTY;
                    LiveBroadcast liveBroadcast = LiveBroadcastMapper.toLiveBroadcast(videoModel.liveBroadcast);
                    Iterable fightApis = (Iterable) videoModel.fights;
                    int fightStable = FightGroup.$stable;
                    int fightsSize = CollectionUtils.sizeOrDefault(fightApis, 10);
                    ArrayList fights = new ArrayList<>(fightsSize);
                    // Each fight pair converts its first and second fighter separately through
                    // FighterMapper.toFighterInfo.
                    for (FightPairApi fightPairApi : (Iterable<FightPairApi>) fightApis) {
                        fightPairApi.getClass();
                        FighterInfo emptyFighter = FighterInfo.Companion.getEMPTY();
                        FighterInfo firstFighter = FighterMapper.toFighterInfo(fightPairApi.firstFighter);
                        FighterInfo secondFighter = FighterMapper.toFighterInfo(fightPairApi.secondFighter);
                        fights.add(new FightGroup(firstFighter, secondFighter));
                    }
                    String audioLanguages = videoModel.audioLanguages;
                    String subtitleLanguages = videoModel.subtitleLanguages;
                    String interestingFacts = videoModel.interestingFacts;
                    Iterable factApis = (Iterable) videoModel.facts;
                    int factStable = FactItem.$stable;
                    int factsSize = CollectionUtils.sizeOrDefault(factApis, 10);
                    ArrayList facts = new ArrayList<>(factsSize);
                    // Facts are copied field by field, including the isMain flag.
                    for (FactApiModel factApi : (Iterable<FactApiModel>) factApis) {
                        factApi.getClass();
                        int factId = factApi.id;
                        String factTitle = factApi.title;
                        String factText = factApi.text;
                        String factImage = factApi.image;
                        boolean factIsMain = factApi.isMain;
                        facts.add(new FactItem(factId, factTitle, factText, factImage, factIsMain));
                    }
                    Iterable characterApis = (Iterable) videoModel.characters;
                    int castStable = CastMember.$stable;
                    int castSize = CollectionUtils.sizeOrDefault(characterApis, 10);
                    ArrayList castMembers = new ArrayList<>(castSize);
                    // Each character's nested person is null-checked and reduced to id, name and
                    // slug before the character itself is built.
                    for (CharacterApi2 characterApi : (Iterable<CharacterApi2>) characterApis) {
                        characterApi.getClass();
                        int characterId = characterApi.id;
                        PersonName emptyPersonName = PersonName.EMPTY;
                        CharacterPersonApi characterPersonApi = characterApi.person;
                        characterPersonApi.getClass();
                        int characterPersonId = characterPersonApi.getId();
                        String characterPersonName = characterPersonApi.name;
                        String characterPersonSlug = characterPersonApi.getSlug();
                        PersonName person = new PersonName(characterPersonId, characterPersonName, characterPersonSlug);
                        String characterName = characterApi.name;
                        String characterSlug = characterApi.slug;
                        String characterDescription = characterApi.description;
                        String characterPhoto = characterApi.photo;
                        castMembers.add(new CastMember(characterId, person, characterName, characterSlug,
                                characterDescription, characterPhoto));
                    }
                    boolean showPersons = videoModel.showPersons;
                    Iterable collectionApis = (Iterable) videoModel.collections;
                    int collectionStable = TitleCollection2.$stable;
                    int collectionsSize = CollectionUtils.sizeOrDefault(collectionApis, 10);
                    ArrayList collections = new ArrayList<>(collectionsSize);
                    // Each collection's assets block is null-checked and split into four image
                    // URLs; its type becomes a LineType through ComposeHelpers.toLineType.
                    for (TitleCollection collectionApi : (Iterable<TitleCollection>) collectionApis) {
                        collectionApi.getClass();
                        long collectionId = collectionApi.id;
                        String collectionTitle = collectionApi.title;
                        String collectionSeoTitle = collectionApi.seoTitle;
                        String collectionSeoDescription = collectionApi.seoDescription;
                        String collectionDescription = collectionApi.description;
                        LineType lineType = ComposeHelpers.toLineType(collectionApi.type);
                        ImageRef emptyImages = ImageRef.EMPTY;
                        VideoCollectionAssets assetsApi = collectionApi.assets;
                        assetsApi.getClass();
                        String poster = assetsApi.poster;
                        String thumbnail = assetsApi.thumbnail;
                        String backgroundImage = assetsApi.background;
                        String cover = assetsApi.cover;
                        ImageRef images = new ImageRef(poster, thumbnail, backgroundImage, cover);
                        String collectionSlug = collectionApi.slug;
                        String collectionColor = collectionApi.color;
                        collections.add(new TitleCollection2(collectionId, collectionTitle, collectionSeoTitle,
                                collectionSeoDescription, collectionDescription, lineType, images, collectionSlug,
                                collectionColor));
                    }
                    RatingType emptyHboMax = RatingType.EMPTY;
                    HboMaxApiConfig hboMaxApi = videoModel.hboMax;
                    // Both the config object and its deepLinks are required; a null in either
                    // throws before the Video is built.
                    hboMaxApi.getClass();
                    boolean showButton = hboMaxApi.showButton;
                    TitleInfo emptyDeepLinks = TitleInfo.EMPTY;
                    HboMaxDeeplinkInfo deepLinksApi = hboMaxApi.deepLinks;
                    deepLinksApi.getClass();
                    String hboWebUrl = deepLinksApi.getWebUrl();
                    String deepLink = deepLinksApi.getDeepLink();
                    TitleInfo deepLinks = new TitleInfo(hboWebUrl, deepLink);
                    RatingType hboMax = new RatingType(showButton, deepLinks);
                    // The Video constructor takes over fifty positional arguments, many of them
                    // the same type, so its order must match the constructor exactly; adjacent
                    // strings or ints swapped here would still compile.
                    Video video = new Video(id, type, title, originalTitle, slug, premierYear, shootEndYear,
                            shortDescription, description, badge, labelText, textColor, labelColor, mainGenre,
                            publicationDate, seoTitle, seoDescription, ratingKinopoisk, ratingImdb, ratingObverix,
                            ageRating, audioInfo, subsInfo, countries, studios, tags, genres, credits, trailers, assets,
                            recommendations, playbackUrl, licenseTypes, quote, seasons, webUrl, episodes, seasonNumber,
                            episodeNumber, backgroundColor, productGroups, parentContentInfo, releaseYear,
                            releaseYearEnd, parentContentInfo2, liveBroadcast, fights, audioLanguages,
                            subtitleLanguages, interestingFacts, facts, castMembers, showPersons, collections, hboMax);
                    return video;
                }
            case 23:
                {
                    // Selector 23 routes sync requests. Class-based variants are matched with
                    // instanceof, and singleton variants with equals against their INSTANCE.
                    SyncRequest request = (SyncRequest) input;
                    request.getClass();
                    SyncController receiver = (SyncController) this.receiver;
                    TabNavigator navigator = receiver.navigator;
                    // A close request navigates back with the same call selectors 17 and 18 use.
                    if (request instanceof CloseSync) {
                        Navigation.back(navigator, null, 3);
                    } else if (request instanceof LoadSync) {
                        // Load, toggle, enable, reset, clear and expand launch their work in the
                        // receiver's view model scope with DispatcherKey.INSTANCE and flag value
                        // 2. Disable, collapse and refresh pass null and flag value 3 instead.
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new FilterUpdateContinuation(request, receiver, null, 0), 2);
                    } else if (request instanceof ShowCommandSync) {
                        // The OPEN navigation event is posted with an empty transformer array
                        // before sendCommand runs, so listeners see it ahead of the new screen
                        // command.
                        navigator.getClass();
                        ScreenCommand command = new ScreenCommand();
                        NavRouter router = navigator.router;
                        ValueTransformer[] transformers = (ValueTransformer[]) new ValueTransformer2[0];
                        router.events.post(NavEvents.OPEN, transformers);
                        navigator.sendCommand(command, false);
                    } else if (request instanceof ToggleSync) {
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new SettingsToggleLambda(receiver, null, 0), 2);
                    } else if (request instanceof EnableSync) {
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new CoroutineBlock(receiver, request, null, 0), 2);
                    } else if (request instanceof DisableSync) {
                        CoroutineLaunch.launch(ViewModelScopes.scopeOf(receiver), null, null,
                                new SettingsToggleLambda(receiver, null, 1), 3);
                    } else if (request instanceof ResetSync) {
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new SettingsToggleLambda(receiver, null, 2), 2);
                    } else if (request instanceof ClearSync) {
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new FilterUpdateContinuation(request, receiver, null, 1), 2);
                    } else if (request.equals(ExpandSync.INSTANCE)) {
                        CoroutineScopeRef scope = ViewModelScopes.scopeOf(receiver);
                        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLaunch.launch(scope, DispatcherKey.INSTANCE, null,
                                new SettingsToggleLambda(receiver, null, 3), 2);
                    } else if (request.equals(CollapseSync.INSTANCE)) {
                        CoroutineLaunch.launch(ViewModelScopes.scopeOf(receiver), null, null,
                                new SettingsToggleLambda(receiver, null, 4), 3);
                    } else if (request instanceof ShowDialogsSync) {
                        // Builds and shows one dialog per requested count, each with Yes, No and
                        // Maybe buttons.
                        int dialogCount = ((ShowDialogsSync) request).count;
                        // A count of zero or less builds no dialogs; for a count of 3, the counter
                        // runs 1, 2, 3, and each dialog's title and message are formatted from it.
                        if (1 <= dialogCount) {
                            while (true) {
                                String dialogTitle = HashUtils.format(i, "Dialog #");
                                String dialogMessage = HashUtils.format(i, "Some description for dialog #");
                                DialogManager dialogs = receiver.dialogs;
                                PositiveButton positiveButton = new PositiveButton("Yes", null, 6);
                                NegativeButton negativeButton = new NegativeButton("No", null, 6);
                                // Each dialog flow is started in the view model scope through
                                // launchIn, so the dialogs are queued without waiting for one
                                // another.
                                CoroutineLaunch.launchIn(DialogManager.buildDialog(dialogs, dialogMessage, positiveButton,
                                        dialogTitle, new NeutralButton("Maybe", null, 6), negativeButton, null, false,
                                        449), ViewModelScopes.scopeOf(receiver), null);
                                // The loop stops after the dialog whose counter equals the count,
                                // so the last number is included.
                                if (i == dialogCount) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } else {
                        // Refresh is the final recognized variant; any other request goes through
                        // the fallthrough and returns the still-null unit.
                        if (!request.equals(RefreshSync.INSTANCE)) {
                            KotlinErrors.noWhenBranchMatched();
                            return unit;
                        }
                        CoroutineLaunch.launch(ViewModelScopes.scopeOf(receiver), null, null,
                                new SuspendActionLambda2(receiver, null, 5), 3);
                    }
                    // Every handled request reaches this line, so a successful dispatch always
                    // returns Unit.INSTANCE.
                    unit = Unit.INSTANCE;
                    return unit;
                }
            case 24:
                // Selector 24 does no null check of its own: it forwards the raw input to
                // getOrFail on the bound accessor and casts the result.
                return (RequiredFieldValue) ((RequiredFieldAccessor) this.receiver).getOrFail(input);
            case 25:
                {
                    // Selector 25 null-checks the property name and returns the type from
                    // ValueClassResolver.getValueClassPropertyType; the resolver constructor below
                    // binds this selector.
                    PropertyName name = (PropertyName) input;
                    name.getClass();
                    return ((ValueClassResolver) this.receiver).getValueClassPropertyType(name);
                }
            case 26:
                {
                    // Selectors 26 and 27 share this handling: a null-checked action is passed to
                    // WatchDownloadViewModel.handleAction.
                    WatchAction watchAction = (WatchAction) input;
                    watchAction.getClass();
                    ((WatchDownloadViewModel) this.receiver).handleAction(watchAction);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    WatchAction watchAction = (WatchAction) input;
                    watchAction.getClass();
                    ((WatchDownloadViewModel) this.receiver).handleAction(watchAction);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    // Selector 28 delegates to the static ShowcaseLineItemYouWatchedMapper.map
                    // once the input and receiver pass their null checks.
                    WatchedCollectionItem watchedCollectionItem = (WatchedCollectionItem) input;
                    watchedCollectionItem.getClass();
                    ((ShowcaseLineItemYouWatchedMapper) this.receiver).getClass();
                    return ShowcaseLineItemYouWatchedMapper.map(watchedCollectionItem);
                }
            default:
                {
                    // The default branch serves selector 29 and any unknown selector. An unknown
                    // selector given a non-FavoriteStatus input throws ClassCastException here.
                    FavoriteStatus favoriteStatus = (FavoriteStatus) input;
                    favoriteStatus.getClass();
                    ((StatusMapper) this.receiver).getClass();
                    boolean isFavorite = favoriteStatus.isFavorite;
                    return new Status(isFavorite);
                }
        }
    }

    /**
     * Passes every piece of metadata explicitly. The argument order differs from the superclass
     * call: i and i2 go first, then class, receiver, name and signature, while i3 becomes the
     * selector.
     */
    public MappingFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.$arity = i3;
    }

    /**
     * Binds an arbitrary resolver object to getValueClassPropertyType and fixes the selector at
     * 25, the branch that calls that method.
     */
    public MappingFunctionReference(Object resolver) {
        super(1, 0, ValueClassResolver.class, resolver, "getValueClassPropertyType",
                "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;");
        this.$arity = 25;
    }

    /**
     * Binds a catalogue view model to its accept method and fixes the selector at 14, the branch
     * that applies tab selections to that model's state.
     */
    public MappingFunctionReference(CatalogueViewModel viewModel) {
        super(1, 0, CatalogueViewModel.class, viewModel, "accept",
                "accept(Lcom/belroro/compose/catalogue/CatalogueScreenActions;)V");
        this.$arity = 14;
    }
}
