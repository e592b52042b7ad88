/*
 * Runs one of two suspend bodies, picked by the id each constructor sets. With id 0 it sends a
 * blocking HTTP request through HttpPinger's shared client, with the given User-Agent, and returns
 * the body text and status code as an HttpFetchResult. With id 1 it reacts to a NavigationEntry on
 * behalf of a PlayerViewModel: it refreshes, prepares or reports an error. The fields are reused
 * across modes: $forceHttps carries the retry flag for id 1, and $userAgent carries the view
 * model. invoke always runs a fresh copy built by create.
 */
package valvovia;

import com.belroro.compose.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RemoteFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $forceHttps;
    public final Object $userAgent;
    public final int $r8$classId;
    /**
     * Holds the URL for id 0. For id 1 it stays null until create stores the NavigationEntry
     * argument, so an id 1 instance must run through create or invoke.
     */
    public Object value;

    public RemoteFetchCoroutine(String url, boolean forceHttps, String userAgent, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 0;
        this.value = url;
        this.$forceHttps = forceHttps;
        this.$userAgent = userAgent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new RemoteFetchCoroutine((String) this.value, this.$forceHttps, (String) this.$userAgent, continuation);
            default:
                RemoteFetchCoroutine remoteFetchCoroutine = new RemoteFetchCoroutine(this.$forceHttps, (PlayerViewModel) this.$userAgent, continuation);
                remoteFetchCoroutine.value = obj;
                return remoteFetchCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((RemoteFetchCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RemoteFetchCoroutine) create((NavigationEntry) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int classId = this.$r8$classId;
            boolean forceHttps = this.$forceHttps;
            Object captured = this.$userAgent;
            switch (classId) {
                case 0: {
                    SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(obj);
                    String url = (String) this.value;
                    if (kotlin.text.c.r(url, "file:", false)) {
                        url = kotlin.text.c.p(url, "file:", "https://filesystem.local", false);
                    }
                    if (forceHttps) {
                        OkHttpClient client = HttpPinger.client;
                        url = kotlin.text.c.p(url, "http://", "https://", false);
                    }
                    Request request = new Request.Builder().url(url).header("User-Agent", (String) captured).build();
                    // execute() blocks the calling thread until the response arrives; network
                    // failures surface as exceptions that the catch below rethrows.
                    Response response = HttpPinger.client.newCall(request).execute();
                    int code = response.code();
                    ResponseBody body = response.body();
                    String text;
                    // A missing body, or a null from string(), falls back to empty text, so
                    // HttpFetchResult never receives null text.
                    if (body == null || (text = body.string()) == null) {
                        text = "";
                    }
                    return new HttpFetchResult(text, code);
                }
                default: {
                    PlayerViewModel playerViewModel = (PlayerViewModel) captured;
                    NavigationEntry navigationEntry = (NavigationEntry) this.value;
                    SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(obj);
                    TextItem2 textItem2 = navigationEntry.item;
                    // Three outcomes. No item, or an item whose id is not -1, calls
                    // onEntryChanged. Id -1 with the flag set prepares the player if one exists
                    // and increments prepareCount. Id -1 without the flag posts a PlaybackError
                    // event.
                    if (textItem2 == null || textItem2.getId() != -1) {
                        playerViewModel.onEntryChanged();
                    } else if (forceHttps) {
                        MediaPlayerHolder mediaPlayerHolder = playerViewModel.playerState.player;
                        if (mediaPlayerHolder != null) {
                            mediaPlayerHolder.prepare();
                        }
                        // Post-increment: prepareCount rises by one while previousCount keeps the
                        // old value.
                        int previousCount = playerViewModel.prepareCount++;
                        new Integer(previousCount);
                    } else {
                        playerViewModel.events.post(new ErrorEvent(new PlaybackError()));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an id 1 instance; value is left unset here and is filled in by create.
     */
    public RemoteFetchCoroutine(boolean prepareOnRetry, PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 1;
        this.$forceHttps = prepareOnRetry;
        this.$userAgent = playerViewModel;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
