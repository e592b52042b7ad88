/*
 * Multi-interface helper whose textStyle group key depends on the variant set by the constructor,
 * while most other interface methods return fixed answers: an unseekable seek map, a silent
 * logger, identity offset mapping, an empty chunk iterator and a menu callback that handles
 * nothing. The real work is in load, which syncs network time at most once per process under
 * shared locks, and in lookup, which resolves a host name on a worker thread with a ten second
 * limit. Static mappers turn playback data into a Bundle and tariff or purchase data into
 * PurchaseEntity values. toEditCommand maps a key event and its modifier value to a text editing
 * command.
 */
package valvovia;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.datastore.core.CorruptionException;

import com.belroro.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Dns;

public final class MediaMapperHub implements ComposableValueSource, ClockSource, LoadableTask, StreamSeeker, Dns, ValueSupplier, ChunkIterator, MenuCallback, PlaybackSink, ScrollEdgeEffect, LoggerProvider, StateResettable, LabelSource, CorruptionFallback {

    /**
     * Read only by textStyle; the AppModule constructor stores 20 and the glide manager
     * constructor stores 4, and neither matches the case 24 branch.
     */
    public final int variant;

    /**
     * The AppModule argument is not kept; only the variant is fixed.
     */
    public MediaMapperHub(AppModule appModule) {
        this.variant = 20;
    }

    public MediaMapperHub(int i) {
        this.variant = i;
    }

    /**
     * Neither argument is kept; the variant is fixed at 4.
     */
    public MediaMapperHub(com.bumptech.glide.manager.a manager, ManagerOptions options) {
        this.variant = 4;
    }

    @Override
    public TextStyle textStyle(Composer composer) {
        // Both branches return the same secondary style and differ only in the key given to
        // startGroup; each startGroup is paired with endGroup before returning, which keeps the
        // composer's group nesting balanced.
        switch (this.variant) {
            case 24:
                composer.startGroup(1128799754);
                TextStyle textStyle = TextStyles2.secondaryStyle(ColorPalette.INSTANCE, composer);
                composer.endGroup(false);
                return textStyle;
            default:
                composer.startGroup(-1330777860);
                TextStyle textStyle2 = TextStyles2.secondaryStyle(ColorPalette.INSTANCE, composer);
                composer.endGroup(false);
                return textStyle2;
        }
    }

    @Override
    public boolean isEnabled() {
        // Returns true for every variant.
        switch (this.variant) {
            case 24:
                return true;
            default:
                return true;
        }
    }

    @Override
    public Instant2 now() {
        Instant now = Instant.now();
        now.getClass();
        InstantFactory instantFactory = Instant2.Companion;
        // Nanoseconds of the current second are passed first and epoch seconds second, which is
        // the argument order fromEpochParts takes here.
        return InstantFactory.fromEpochParts(now.getNano(), now.getEpochSecond());
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public FormatInfo createSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public void startSeek(long j) {
    }

    @Override
    public long read(ExtractorInput3 extractorInput3) {
        // Always reports -1 without reading anything from the input.
        return -1L;
    }

    @Override
    public Object get() {
        try {
            // MessageDigest.getInstance returns a new digest on each call, so callers do not share
            // digest state; when SHA-256 is unavailable the error is reported and null is
            // returned, so callers must handle null.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    @Override
    public long getChunkEndTimeUs() {
        // The chunk iterator is always empty: next returns false and both time getters throw
        // NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public Logger3 logger(String str) {
        // The name argument is ignored; every caller gets the same SilentLogger instance.
        return SilentLogger.INSTANCE;
    }

    @Override
    public int labelRes() {
        return R.string.search_result_show_more;
    }

    @Override
    public boolean onMenuItemSelected(OptionsMenu menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void load() {
        // The outer lock lets only one thread run a sync attempt at a time, while syncLock guards
        // the flag and timestamp; the flag is checked first, so once a sync has succeeded later
        // calls return without a network fetch.
        synchronized (SharedHelpers.lockObject) {
            Object syncLock = SharedHelpers.syncLock;
            synchronized (syncLock) {
                if (SharedHelpers.sntpSynced) {
                    return;
                }
            }
            // The fetch runs outside syncLock but inside the outer lock, so code that takes only
            // syncLock is not blocked during the network call; if the fetch throws, sntpSynced
            // stays false and a later load tries again.
            long time = SharedHelpers.fetchNetworkTime();
            synchronized (syncLock) {
                SystemClock.elapsedRealtime();
                // The time is stored before the flag is set, both under syncLock, so a reader that
                // sees sntpSynced true under the same lock also sees the stored time.
                SharedHelpers.lastSyncTime = time;
                SharedHelpers.sntpSynced = true;
            }
        }
    }

    @Override
    public List lookup(String str) {
        str.getClass();
        // Each lookup gets its own single-thread executor so the wait for the result can be
        // bounded; the host name goes to LookupTask together with 0.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.getClass();
        Future submit = newSingleThreadExecutor.submit(new LookupTask(str, 0));
        submit.getClass();
        try {
            try {
                // Blocks the caller for at most 10000 ms; a null result throws at getClass and
                // lands in the generic catch, which returns an empty list.
                Object obj = submit.get(10000L, TimeUnit.MILLISECONDS);
                obj.getClass();
                List list = (List) obj;
                newSingleThreadExecutor.shutdown();
                return list;
            } catch (TimeoutException timeout) {
                // On timeout the task is cancelled with interruption so the worker thread can
                // stop, and the caller gets an empty list instead of an exception.
                if (!submit.isCancelled() || !submit.isDone()) {
                    submit.cancel(true);
                }
                newSingleThreadExecutor.shutdown();
                return EmptyLists.INSTANCE;
            } catch (Exception e) {
                // Any other failure while waiting, such as an ExecutionException from the task or
                // an interrupt, also yields an empty list.
                newSingleThreadExecutor.shutdown();
                return EmptyLists.INSTANCE;
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions arrive here and still shut the executor down
            // before they are rethrown, so every exit path calls shutdown.
            newSingleThreadExecutor.shutdown();
            throw th;
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public int toTransformed(int i) {
        // toTransformed and toOriginal are both the identity, so offsets map one to one in both
        // directions.
        return i;
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Rethrows the CorruptionException unchanged through the unchecked cast in sneakyThrow, so
        // no fallback value is ever produced; the throw keyword is never reached because
        // sneakyThrow always throws.
        throw sneakyThrow(corruptionException);
    }

    @Override
    public int toOriginal(int i) {
        return i;
    }

    @Override
    public void onMenuModeChange(OptionsMenu menu) {
    }

    /**
     * Copies every playback field into a parcelable PlayBackArg stored under
     * BUNDLE_PLAYBACK_ENTITY_KEY; the nested download settings are flattened into PurchaseDetails,
     * with the UUID turned into a string and the three Date fields into epoch milliseconds via
     * getTime, so a null playBackDownload, uuid or date throws NullPointerException.
     */
    public static Bundle toPlaybackBundle(PlayBackEntity playBackEntity) {
        playBackEntity.getClass();
        Bundle bundle = new Bundle();
        long j = playBackEntity.videoId;
        long j2 = playBackEntity.episodeId;
        Map map = playBackEntity.manifestQuality;
        String str = playBackEntity.licenseUrl;
        String str2 = playBackEntity.licenseKey;
        String str3 = playBackEntity.title;
        int i = playBackEntity.seasonNumber;
        long j3 = playBackEntity.seasonId;
        int i2 = playBackEntity.episodeNumber;
        String str4 = playBackEntity.episodeTitle;
        ContentType contentType = playBackEntity.type;
        MetadataSource metadataSource = playBackEntity.rootType;
        long j4 = playBackEntity.position;
        long j5 = playBackEntity.introStartPosition;
        long j6 = playBackEntity.introEndPosition;
        long j7 = playBackEntity.finalTitresStartPosition;
        double d = playBackEntity.duration;
        String str5 = playBackEntity.freezeFrame;
        Map map2 = playBackEntity.downloadLinks;
        boolean z = playBackEntity.isFromCache;
        boolean z2 = playBackEntity.rusSubtitles;
        String str6 = playBackEntity.thumbUrl;
        DefaultSettings defaultSettings = playBackEntity.playBackDownload;
        long j8 = defaultSettings.id;
        long j9 = defaultSettings.videoId;
        long j10 = defaultSettings.episodeId;
        String obj = defaultSettings.uuid.toString();
        obj.getClass();
        PurchaseDetails purchaseDetails = new PurchaseDetails(j8, j9, j10, obj, defaultSettings.path, defaultSettings.purchaseType, defaultSettings.sizeBytes, defaultSettings.completed, defaultSettings.createdAt.getTime(), defaultSettings.progress, defaultSettings.updatedAt.getTime(), defaultSettings.expiresAt.getTime());
        AgeRating ageRating = playBackEntity.ageRestrictions;
        String str7 = playBackEntity.rightsHolder;
        // Only the info part of liveBroadCast is carried into the argument.
        liveBroadCastInfo broadcastInfo = playBackEntity.liveBroadCast.info;
        boolean z3 = playBackEntity.showSmokingAlert;
        boolean z4 = playBackEntity.showDrugsAlert;
        long j11 = playBackEntity.trailerId;
        // The argument order must match the PlayBackArg constructor exactly; many neighboring
        // parameters share a type, so a swap would still build but would put values in the wrong
        // fields.
        bundle.putParcelable("BUNDLE_PLAYBACK_ENTITY_KEY", new PlayBackArg(j, j2, map, str, str2, str3, i, j3, i2, str4, contentType, metadataSource, j4, j5, j6, j7, d, str5, map2, z, z2, str6, purchaseDetails, ageRating, str7, broadcastInfo, z3, z4, j11));
        return bundle;
    }

    /**
     * Builds a purchase card from the first tariff of the content item; an empty tariff list falls
     * back to ProductTariff.EMPTY for the tariff and to an empty price string.
     */
    public static PurchaseEntity toPurchaseInfo(ContentItem2 contentItem2, boolean z) {
        contentItem2.getClass();
        List list = contentItem2.tariffs;
        Assets assets = contentItem2.assets;
        ProductTariff firstTariff = (ProductTariff) CollectionsKt.firstOrNull(list);
        ProductTariff productTariff = firstTariff == null ? ProductTariff.EMPTY : firstTariff;
        PurchaseType type = productTariff.licenseType;
        // License codes on this method's scale are Subscription 3, Rent 4, Forever 5 and anything
        // else -1, while toPurchaseDetails uses 0, 1 and 2 for the same types, so the two results
        // are not interchangeable.
        int i2 = 3;
        switch (type) {
            case Subscription:
                break;
            case Rent:
                i2 = 4;
                break;
            case Forever:
                i2 = 5;
                break;
            default:
                i2 = -1;
                break;
        }
        // The list is read again instead of reusing productTariff, so price text and the free flag
        // come only from a real tariff and never from the EMPTY fallback.
        ProductTariff productTariff2 = (ProductTariff) CollectionsKt.firstOrNull(list);
        String formatPrice = productTariff2 != null ? ComposeScreens.formatPrice(productTariff2) : "";
        // The card is marked free when the first tariff is 0 micros and marked as having options
        // when there is more than one tariff; for example two tariffs with the first at 0 micros
        // set both flags to true.
        return new PurchaseEntity(contentItem2.id, z, contentItem2.title, i2, false, productTariff, assets.vGoodsPoster, null, formatPrice, contentItem2.description, productTariff.title, null, null, false, productTariff2 != null && ComposeScreens.toMicros(productTariff2) == 0L, false, null, list.size() > 1, new com.belroro.repositories.models.ContentAssets(assets.hGoodsPoster, assets.vGoodsPoster), 489600);
    }

    /**
     * Builds the settings view of an existing purchase: a license code, a localized duration text
     * chosen by license type and status, a payment label, and the formatted first price of the
     * tariff.
     */
    public static PurchaseEntity toPurchaseDetails(PurchaseItem purchaseItem, boolean z, BillingRepository2 billingRepository2) {
        purchaseItem.getClass();
        billingRepository2.getClass();
        ProductTariff tariff = purchaseItem.tariff;
        String partnerName = purchaseItem.partnerName;
        PaymentMethod paymentMethod = purchaseItem.paymentMethod;
        Date date = purchaseItem.dateTill;
        PurchaseStatus status = purchaseItem.status;
        List list = tariff.price;
        ContentItem2 offer = tariff.product;
        // An empty price list falls back to Product2.EMPTY, which then supplies the price text and
        // the amount tested for the free flag.
        Product2 firstPrice = (Product2) CollectionsKt.firstOrNull(list);
        if (firstPrice == null) {
            firstPrice = Product2.EMPTY;
        }
        PurchaseType type = tariff.licenseType;
        int i2;
        switch (type) {
            case Subscription:
                i2 = 0;
                break;
            case Rent:
                i2 = 1;
                break;
            case Forever:
                i2 = 2;
                break;
            default:
                i2 = -1;
                break;
        }
        String durationText;
        // Subscription in RETRY status gets a fixed suspended string, any other subscription gets
        // time until renewal, rent gets time to end when ACTIVE or time to activation when
        // PENDING, forever gets a fixed string, and every other case, including rent in other
        // statuses and unknown types, gets an empty string.
        if (i2 == 0 && status == PurchaseStatus.RETRY) {
            Object[] args = new Object[0];
            // billingRepository2 is cast to ResourceFormatter here, so the passed object must
            // implement that interface or a ClassCastException follows.
            durationText = ((ResourceFormatter) billingRepository2).getString(R.string.settings_purchases_subscription_suspended, args);
        } else if (i2 == 0) {
            durationText = PluralFormatter.formatTimeLeft(date, billingRepository2, R.plurals.settings_purchases_subscription_to_repeat_days, R.plurals.settings_purchases_subscription_to_repeat_hours, R.plurals.settings_purchases_subscription_to_repeat_minutes);
        } else if (i2 == 1 && status == PurchaseStatus.ACTIVE) {
            durationText = PluralFormatter.formatTimeLeft(date, billingRepository2, R.plurals.settings_purchases_rent_to_end_days, R.plurals.settings_purchases_rent_to_end_hours, R.plurals.settings_purchases_rent_to_end_minutes);
        } else if (i2 == 1 && status == PurchaseStatus.PENDING) {
            durationText = PluralFormatter.formatTimeLeft(date, billingRepository2, R.plurals.settings_purchases_rent_to_activation_days, R.plurals.settings_purchases_rent_to_activation_hours, R.plurals.settings_purchases_rent_to_activation_minutes);
        } else if (i2 == 2) {
            Object[] args2 = new Object[0];
            durationText = ((ResourceFormatter) billingRepository2).getString(R.string.settings_purchases_forever_duration, args2);
        } else {
            durationText = "";
        }
        // Requires, besides the StringsKt.E test on the partner name, that the payment type string
        // is empty; it is computed before partnerName is overwritten below.
        boolean googlePlayWithoutMethod = StringsKt.E(partnerName, "Google Play", true) && paymentMethod.type.length() == 0;
        paymentMethod.getClass();
        // A real payment method replaces the partner name with its display name plus a bullet
        // separator and the last four characters of the masked number when that number has at
        // least four characters; for example display name Card and masked number 1234567812345678
        // give Card •••• 5678, and with a shorter number the result of StringsKt.L decides whether
        // the payment type is used instead.
        if (paymentMethod != PaymentMethod.EMPTY) {
            String maskedNumber = paymentMethod.maskedNumber;
            int length = maskedNumber.length();
            partnerName = paymentMethod.displayName;
            if (length >= 4) {
                partnerName = StringHelpers.concat(partnerName, " \u2022\u2022\u2022\u2022 ", maskedNumber.substring(maskedNumber.length() - 4, maskedNumber.length()));
            } else if (StringsKt.L(partnerName)) {
                partnerName = paymentMethod.type;
            }
        }
        Object purchaseDefaults = PurchaseEntity.DEFAULT;
        long id = purchaseItem.id;
        String title = offer.title;
        Assets assets = offer.assets;
        ProductTariff purchasedTariff = purchaseItem.tariff;
        String vGoodsPoster = assets.vGoodsPoster;
        String price = firstPrice.formattedPrice();
        String description = offer.description;
        Date dateTill = purchaseItem.dateTill;
        boolean z2 = purchaseItem.isAutoRenewal;
        // Free means the first price amount is exactly 0.0.
        boolean z3 = firstPrice.amount == 0.0d;
        boolean z4 = tariff.isDeferred;
        AccessType accessType = purchaseItem.accessType;
        Object assetListCompanion = com.belroro.repositories.models.ContentAssets.Companion;
        String str = assets.hGoodsPoster;
        String str2 = assets.vGoodsPoster;
        com.belroro.repositories.models.ContentAssets assetList3 = new com.belroro.repositories.models.ContentAssets(str, str2);
        // Unlike toPurchaseInfo, this passes the computed flag, duration text, payment label, end
        // date and auto renewal, and an empty string where toPurchaseInfo passes the tariff title.
        return new PurchaseEntity(id, z, title, i2, googlePlayWithoutMethod, purchasedTariff, vGoodsPoster, durationText, price, description, "", partnerName, dateTill, z2, z3, z4, accessType, false, assetList3, 2048);
    }

    public boolean isValidLength(String str) {
        str.getClass();
        int length = str.length();
        // Accepts lengths from 6 through 255 inclusive: 5 fails, 6 passes, 255 passes and 256
        // fails.
        return 6 <= length && length < 256;
    }

    /**
     * Selects a key table by the value from UiComposables.getMetaModifiers and then matches the
     * packed key code against KeyMappings, checking main and numpad variants of a key together.
     */
    public EditCommand toEditCommand(KeyEvent keyEvent) {
        int metaModifiers = UiComposables.getMetaModifiers(keyEvent);
        // With the value 10 only Z is recognized, as REDO; under the value 2 Y also gives REDO, so
        // redo has two routes.
        if (metaModifiers != 10) {
            if (metaModifiers != 2) {
                // With the value 8, navigation keys give their selection variants, and Insert
                // gives PASTE here while under the value 2 Insert gives COPY.
                if (metaModifiers == 8) {
                    long packLongValue = ComposeScreens3.packLongValue(keyEvent.getKeyCode());
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.DIRECTION_LEFT) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_LEFT)) {
                        return EditCommand.SELECT_LEFT_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.DIRECTION_RIGHT) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_RIGHT)) {
                        return EditCommand.SELECT_RIGHT_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.DIRECTION_UP) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_UP)) {
                        return EditCommand.SELECT_UP;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.DIRECTION_DOWN) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_DOWN)) {
                        return EditCommand.SELECT_DOWN;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.PAGE_UP) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_PAGE_UP)) {
                        return EditCommand.SELECT_PAGE_UP;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.PAGE_DOWN) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_PAGE_DOWN)) {
                        return EditCommand.SELECT_PAGE_DOWN;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.MOVE_HOME) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_HOME)) {
                        return EditCommand.SELECT_LINE_START;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.MOVE_END) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_END)) {
                        return EditCommand.SELECT_LINE_END;
                    }
                    if (KeyMappings.isSameKey(packLongValue, KeyMappings.INSERT) || KeyMappings.isSameKey(packLongValue, KeyMappings.NUMPAD_INSERT)) {
                        return EditCommand.PASTE;
                    }
                } else if (metaModifiers == 0) {
                    // With no modifiers each navigation key gives the plain movement command; only
                    // the main center key gives CENTER, and both Enter keys give NEW_LINE.
                    long packLongValue2 = ComposeScreens3.packLongValue(keyEvent.getKeyCode());
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DIRECTION_LEFT) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_LEFT)) {
                        return EditCommand.LEFT_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DIRECTION_RIGHT) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_RIGHT)) {
                        return EditCommand.RIGHT_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DIRECTION_UP) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_UP)) {
                        return EditCommand.UP;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DIRECTION_DOWN) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_DOWN)) {
                        return EditCommand.DOWN;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DIRECTION_CENTER)) {
                        return EditCommand.CENTER;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.PAGE_UP) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_PAGE_UP)) {
                        return EditCommand.PAGE_UP;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.PAGE_DOWN) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_PAGE_DOWN)) {
                        return EditCommand.PAGE_DOWN;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.MOVE_HOME) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_HOME)) {
                        return EditCommand.LINE_START;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.MOVE_END) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_END)) {
                        return EditCommand.LINE_END;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.ENTER) || KeyMappings.isSameKey(packLongValue2, KeyMappings.NUMPAD_ENTER)) {
                        return EditCommand.NEW_LINE;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.BACKSPACE)) {
                        return EditCommand.DELETE_PREV_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.DELETE)) {
                        return EditCommand.DELETE_NEXT_CHAR;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.PASTE)) {
                        return EditCommand.PASTE;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.CUT)) {
                        return EditCommand.CUT;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.COPY)) {
                        return EditCommand.COPY;
                    }
                    if (KeyMappings.isSameKey(packLongValue2, KeyMappings.TAB)) {
                        return EditCommand.TAB;
                    }
                }
            } else {
                // The value 2 maps letter keys C, V, X, A, Y and Z to clipboard, select all, redo
                // and undo commands, and C shares COPY with both Insert keys.
                long packLongValue3 = ComposeScreens3.packLongValue(keyEvent.getKeyCode());
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_C) || KeyMappings.isSameKey(packLongValue3, KeyMappings.INSERT) || KeyMappings.isSameKey(packLongValue3, KeyMappings.NUMPAD_INSERT)) {
                    return EditCommand.COPY;
                }
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_V)) {
                    return EditCommand.PASTE;
                }
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_X)) {
                    return EditCommand.CUT;
                }
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_A)) {
                    return EditCommand.SELECT_ALL;
                }
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_Y)) {
                    return EditCommand.REDO;
                }
                if (KeyMappings.isSameKey(packLongValue3, KeyMappings.KEY_Z)) {
                    return EditCommand.UNDO;
                }
            }
        } else if (KeyMappings.isSameKey(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.KEY_Z)) {
            return EditCommand.REDO;
        }
        // Reached for unmatched keys and for any modifier value other than 0, 2, 8 or 10, so
        // callers must treat null as no command.
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original exception, checked or not,
        // leaves unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
