/*
 * Implements many small platform and library callbacks in one class and adds a few standalone
 * helpers that share no state. Most interface methods return fixed answers: the chunk-iterator
 * methods describe an empty sequence, codec queries forward to the platform MediaCodecList, and
 * several callbacks do nothing. The substantive logic is in independent methods. They convert a
 * promo-trailer line and schedule a reminder as unique work. They turn the wall clock into an
 * Instant2 and rename a conflicting host or service name. They map key events to edit commands,
 * summarize a list preference and resolve DNS within a time limit.
 */
package valvovia;

import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.belroro.R;
import com.belroro.workers.NotificationWorker;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.text.StringsKt;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class AppHelper
        implements ComposableValueSource,
        PreferenceSummaryProvider,
        PlaybackSink, MediaChunkIterator,
        MediaCodecListCompat,
        Dns,
        CodecSelector,
        TrackSelector2,
        StateResettable {

    public static AppHelper instance;

    public AppHelper(AppContext appsContext) {
    }

    public AppHelper() {
    }

    /**
     * Returns a fresh RequestBuilder on every call; the helper argument is not read.
     */
    public static RequestBuilder init(AppHelper helper) {
        return new RequestBuilder();
    }

    public static DefaultSettings getDefaultSetting() {
        return DefaultSettings.DEFAULT;
    }

    /**
     * Builds a ShowcaseLinePromoTrailers from the request form: scalar fields are copied as they
     * are, the section type goes through ComposeHelpers.mapSectionType, and each trailer item is
     * converted with ShowcaseLineItemConverter.fromTrailer, keeping item order.
     */
    public static ShowcaseLinePromoTrailers convertRequest(ShowcaseLinePromoTrailers2 source) {
        long id = source.id;
        long collectionId = source.collectionId;
        LineType type = ComposeHelpers.mapSectionType(source.type);
        String title = source.title;
        String subtitle = source.subtitle;
        String text = source.text;
        int lineIndex = source.lineIndex;
        String contentUrl = source.contentUrl;
        String webUrl = source.webUrl;
        String description = source.description;
        Iterable items = (Iterable) source.items;
        ShowcaseLineItemConverter converter = ShowcaseLineItem.Companion;
        // Capacity comes from CollectionUtils.collectionSizeOrDefault with 10 as the fallback; it
        // only presizes the list and does not limit it.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));

        // Every element must be a ShowcaseLineItemTrailer; any other element type fails with
        // ClassCastException inside the loop.
        for (ShowcaseLineItemTrailer item : (Iterable<ShowcaseLineItemTrailer>) items) {
            list.add(ShowcaseLineItemConverter.fromTrailer(item));
        }

        int countItems = source.countItems;
        return new ShowcaseLinePromoTrailers(id, collectionId, type, title, subtitle, text, lineIndex, contentUrl, webUrl, description, list, countItems, 4096);
    }

    /**
     * Chooses a unique-work tag and an initial delay from the period, then enqueues one
     * NotificationWorker request under that tag. Example: WEEK gives tag NOTIFICATION_WEEK_TAG and
     * a 7-day delay, MONTH a 30-day delay. Because the tag is the unique work name and the policy
     * is REPLACE, scheduling the same period again supersedes its earlier request, while different
     * periods keep separate entries.
     */
    public static void scheduleNotification(ReminderPeriod period, WorkManagerRef workManager) {
        String str;
        ComponentProvider builder = new ComponentProvider(NotificationWorker.class);
        switch (period) {
            case THREE_DAYS:
                str = "NOTIFICATION_THREE_DAYS_TAG";
                break;
            case WEEK:
                str = "NOTIFICATION_WEEK_TAG";
                break;
            case MONTH:
                str = "NOTIFICATION_MONTH_TAG";
                break;
            default:
                str = "";
                break;
        }

        switch (period) {
            case THREE_DAYS:
                builder.setInitialDelay(3L, TimeUnit.DAYS);
                break;
            case WEEK:
                builder.setInitialDelay(7L, TimeUnit.DAYS);
                break;
            case MONTH:
                builder.setInitialDelay(30L, TimeUnit.DAYS);
                break;
            default:
                break;
        }

        // isBlank is true for the empty default tag, so only THREE_DAYS, WEEK and MONTH ever reach
        // the work manager.
        if (!StringsKt.isBlank(str)) {
            workManager.enqueueUniqueWork(str, UniqueWorkPolicy.REPLACE, builder.build());
        }
    }

    @Override
    public TextStyle2 currentValue(ComposeContext composer) {
        composer.startGroup(-561007611);
        TextStyle2 style = StyleResolver.resolve(StyleKeys.DEFAULT, composer);
        composer.endGroup(false);
        return style;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Together with isEnded returning true and the chunk accessors that throw
     * NoSuchElementException, next returning false makes this an empty MediaChunkIterator.
     */
    @Override
    public boolean next() {
        return false;
    }

    @Override
    public TrackSink track(int id, int type) {
        return new TrackSession();
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    public void onBufferUpdate(BufferState state, int type, int index) {
    }

    public void onStateChanged(StateEvent event) {
    }

    /**
     * Splits the current millisecond time into whole seconds and a nanosecond remainder, then
     * clamps to Instant2.MIN or MAX when the seconds fall outside the supported range.
     */
    @Override
    public Instant2 currentTime() {
        InstantCompanion companion = Instant2.Companion;
        long millis = System.currentTimeMillis();
        // floorDiv and floorMod keep the remainder non-negative before the epoch: -1500 ms gives
        // seconds -2 and nanos 500,000,000, whereas plain division would give -1 and -500,000,000.
        long seconds = Math.floorDiv(millis, 1000L);
        int nanos = (int) (Math.floorMod(millis, 1000L) * 1000000L);
        if (seconds < -31557014167219200L) {
            return Instant2.MIN;
        }
        if (seconds > 31556889864403199L) {
            return Instant2.MAX;
        }
        // fromEpochSeconds receives the nanoseconds first and the seconds second.
        return InstantCompanion.fromEpochSeconds(nanos, seconds);
    }

    /**
     * Fills rect with the whole display size in pixels, from (0, 0) to widthPixels by
     * heightPixels, regardless of where the view sits on screen.
     */
    public void getScreenBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Produces the next candidate name after a naming conflict; other host types return the name
     * unchanged.
     */
    public String resolveConflictName(String conflictName, HostType type) {
        switch (type) {
            // A trailing -N before ".local." is incremented. Example: printer-3.local. becomes
            // printer-4.local., printer.local. becomes printer-1.local., and my-printer.local.
            // cannot parse printer as a number so it becomes my-printer-1.local.
            case HOST:
                StringBuilder nHostname = new StringBuilder(conflictName.length() + 5);
                // The name must contain ".local."; without it this index is -1 and the later
                // substring calls throw StringIndexOutOfBoundsException out of the method.
                int lastDotIndex = conflictName.indexOf(".local.");
                int dashIndex = conflictName.lastIndexOf('-');
                if (dashIndex < 0) {
                    nHostname.append(conflictName.substring(0, lastDotIndex));
                    conflictName = nHostname.append('-').append(1).append(".local.").toString();
                } else try {
                    int number = Integer.parseInt(conflictName.substring(dashIndex + 1, lastDotIndex));
                    nHostname.append(conflictName.substring(0, dashIndex));
                    ++number;
                    conflictName = nHostname.append('-').append(number).append(".local.").toString();
                } catch (Exception e) {
                    nHostname.append(conflictName.substring(0, lastDotIndex));
                    conflictName = nHostname.append('-').append(1).append(".local.").toString();
                }
                return conflictName;
            // Service names get a parenthesized counter: My Printer becomes My Printer (2), and My
            // Printer (2) becomes My Printer (3), keeping the text and space before the last
            // opening parenthesis.
            case SERVICE:
                StringBuilder nName = new StringBuilder(conflictName.length() + 5);
                int leftParenIndex = conflictName.lastIndexOf('(');
                int rightParenIndex = conflictName.lastIndexOf(')');
                // No opening parenthesis, or one that does not come before the last closing one,
                // means there is no counter to bump, so " (2)" is appended.
                if (leftParenIndex < 0 || leftParenIndex >= rightParenIndex) {
                    nName.append(conflictName);
                    nName.append(" (2)");
                } else {
                    try {
                        int number = Integer.parseInt(conflictName.substring(leftParenIndex + 1, rightParenIndex));
                        nName.append(conflictName.substring(0, leftParenIndex));
                        nName.append('(');
                        nName.append(number + 1);
                        nName.append(')');
                    } catch (NumberFormatException e) {
                        nName.setLength(0);
                        nName.append(conflictName);
                        nName.append(" (2)");
                    }
                }

                return nName.toString();
            default:
                return conflictName;
        }

    }

    @Override
    public void reset() {

    }

    /**
     * Resolves a key event to an EditCommand in ordered stages, returning the first non-null
     * result. The stages are a table for meta-modifier values 9 and 1, then backspace and enter,
     * then word, paragraph and line keys for values 10, 2, 8 and 1, and finally the mapper in
     * MediaUtils.PLAYER_HOLDER. Example: value 2 with a key mapped to LEFT passes the first two
     * stages and yields LEFT_WORD. Earlier stages win, so value 1 with BACKSPACE yields
     * DELETE_FROM_LINE_START and never reaches the backspace stage.
     */
    public EditCommand mapKeyToAction(KeyEvent keyEvent) {
        EditCommand iOs;
        EditCommand desktop;

        int pressedModifiers = KeyModifiers.getMetaModifiers(keyEvent);
        if (pressedModifiers == 9) {
            if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LEFT)) {
                desktop = EditCommand.SELECT_LINE_LEFT;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.RIGHT)) {
                desktop = EditCommand.SELECT_LINE_RIGHT;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.HOME)) {
                desktop = EditCommand.SELECT_HOME;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.END)) {
                desktop = EditCommand.SELECT_END;
            } else {
                desktop = null;
            }
        } else if (pressedModifiers == 1) {
            if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LEFT)) {
                desktop = EditCommand.LINE_LEFT;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.RIGHT)) {
                desktop = EditCommand.LINE_RIGHT;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.HOME)) {
                desktop = EditCommand.HOME;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.END)) {
                desktop = EditCommand.END;
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.BACKSPACE)) {
                desktop = EditCommand.DELETE_FROM_LINE_START;
            } else {
                desktop = null;
            }
        } else {
            desktop = null;
        }

        if (desktop != null) {
           return desktop;
        }

            PlayerHolder playerHolder = MediaUtils.PLAYER_HOLDER;
            int modifiers = KeyModifiers.getMetaModifiers(keyEvent);
            if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.BACKSPACE)) {
                // Backspace deletes one character for modifier values 0, 8 and 12 and a word for 2
                // and 10; any other value leaves the event to the later stages.
                if (modifiers == 0 || modifiers == 8 || modifiers == 12) {
                    iOs = EditCommand.DELETE_PREV_CHAR;
                } else if (modifiers == 2 || modifiers == 10) {
                    iOs = EditCommand.DELETE_PREV_WORD;
                } else {
                    iOs = null;
                }
            } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ENTER) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.NUMPAD_ENTER)) {
                // Enter and numpad Enter insert a newline only for modifier values 0, 8, 2 and 10.
                if (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == 10) {
                    iOs = EditCommand.NEW_LINE;
                } else {
                    iOs = null;
                }
            } else {
                iOs = null;
            }
            if (iOs != null) {
               return iOs;
            }

            int modifiers2 = KeyModifiers.getMetaModifiers(keyEvent);
            if (modifiers2 == 10) {
                if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LEFT) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_LEFT)) {
                    iOs = EditCommand.SELECT_LEFT_WORD;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.RIGHT) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_RIGHT)) {
                    iOs = EditCommand.SELECT_RIGHT_WORD;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.HOME) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_HOME)) {
                    iOs = EditCommand.SELECT_PREV_PARAGRAPH;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.END) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_END)) {
                    iOs = EditCommand.SELECT_NEXT_PARAGRAPH;
                } else {
                    iOs = null;
                }
            } else if (modifiers2 == 2) {
                if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LEFT) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_LEFT)) {
                    iOs = EditCommand.LEFT_WORD;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.RIGHT) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_RIGHT)) {
                    iOs = EditCommand.RIGHT_WORD;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.HOME) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_HOME)) {
                    iOs = EditCommand.PREV_PARAGRAPH;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.END) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_END)) {
                    iOs = EditCommand.NEXT_PARAGRAPH;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.DEL)) {
                    iOs = EditCommand.DELETE_PREV_CHAR;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.FORWARD_DELETE)) {
                    iOs = EditCommand.DELETE_NEXT_WORD;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ESCAPE)) {
                    iOs = EditCommand.DESELECT;
                } else {
                    iOs = null;
                }
            } else if (modifiers2 == 8) {
                if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LINE_START) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_LINE_START)) {
                    iOs = EditCommand.SELECT_LINE_START;
                } else if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.LINE_END) || KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.ALT_LINE_END)) {
                    iOs = EditCommand.SELECT_LINE_END;
                } else {
                    iOs = null;
                }
            } else if (modifiers2 == 1) {
                // Value 1 reaches here only for keys the first stage did not match, since LEFT,
                // RIGHT, HOME, END and BACKSPACE with value 1 already returned there.
                if (KeyMappings.isMapped(ComposeScreens3.packLongValue(keyEvent.getKeyCode()), KeyMappings.FORWARD_DELETE)) {
                    iOs = EditCommand.DELETE_TO_LINE_END;
                } else {
                    iOs = null;
                }
            } else {
                iOs = null;
            }
            if (iOs == null) {
                // Fallback when no stage matched; the mapper field must be a KeyCommandMapper, and
                // its result is returned unchanged.
                iOs = ((KeyCommandMapper) playerHolder.mapper).toEditCommand(keyEvent);
            }
            return iOs;

    }

    /**
     * True only for the secure-playback feature on video/avc; the capabilities object is not
     * consulted.
     */
    @Override
    public boolean isSecurePlaybackSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    // Always ends with a NullPointerException.
    public Pipeline2 buildPipeline(RequestBuilder requestBuilder) {
        new ArrayList<>(1);
        new HashSet<>(1);
        new CopyOnWriteArrayList<>();
        new SessionTracker();
        FunctionFactory functionFactory = FlagFactory.DEFAULT;
        ContentService contentService = ContentService.DEFAULT;
        List defaultActions = Collections.EMPTY_LIST;
        FunctionFactory functionFactory2 = FlagFactory.DEFAULT;
        ContentService contentService2 = ContentService.DEFAULT;
        DefaultHandler defaultHandler = DefaultHandler.DEFAULT;
        Uri uri = Uri.EMPTY;
        throw null;
    }

    /**
     * Forwards to the platform MediaCodecList; indexes passed to getCodecInfo should run from 0 to
     * this count minus one.
     */
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean hasExplicitSecureDecoders() {
        return false;
    }

    @Override
    public void onEvent(FormatInfo formatInfo) {
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public Object createBuffer() {
        return new PooledResource();
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    /**
     * Shows the selected entry's label of a ListPreference, falling back to the not_set string
     * when the entry is null or empty. Any other Preference type fails the cast with
     * ClassCastException.
     */
    @Override
    public CharSequence getSummary(Preference preference) {
        Preference listPreference = (ListPreference) preference;
        CharSequence value = ((ListPreference) listPreference).getEntry();
        if (TextUtils.isEmpty(value)) {
            value = listPreference.b.getString(R.string.not_set);
        }
        return value;
    }

    /**
     * Runs a LookupTask for the host on a new single-thread executor and waits at most 10,000 ms
     * for its address list. A timeout cancels the task and any other failure is swallowed; both
     * return EmptyValueList.INSTANCE instead of throwing.
     */
    @Override
    public List lookup(String host) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(new LookupTask(host, 1));
        try
        {
            OkHttpClient client = NetworkClients.httpClient;
            return (List) future.get(10000L, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException e)
        {
            if (!future.isCancelled() || !future.isDone()) {
                // cancel(true) requests interruption of the worker thread that is still running
                // the lookup.
                future.cancel(true);
            }
            return EmptyValueList.INSTANCE;
        }
        catch (Exception e)
        {
            return EmptyValueList.INSTANCE;
        }
        finally
        {
            // shutdown runs on every path, so the executor accepts no more tasks and its thread
            // can end once the lookup finishes; it neither waits for nor stops the task.
            executor.shutdown();
        }
    }

}
