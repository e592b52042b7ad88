package nsk.ads.sdk.library.adsmanagment.data.yandex;

import android.opengl.GLES20;
import android.view.View;

import androidx.media3.common.util.GlUtil;

import com.appsflyer.internal.o;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;

import java.util.ArrayDeque;
import java.util.Iterator;

import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerListener;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexInstreamAdPlayer;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexPlayerAdListener;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.AdSubscriptions;
import valvovia.BottomSheetTask;
import valvovia.CloseableUtils;
import valvovia.ConcatIterable;
import valvovia.ConcatIterator;
import valvovia.DebugLog;
import valvovia.ErrorReporter2;
import valvovia.ExoPlayerImpl;
import valvovia.GlTexture;
import valvovia.Preconditions;
import valvovia.RunnableTask;

/**
 * One class plays four roles picked by the constructor, and every field's meaning depends on
 * variant. As ad controller, payload is the YPlayerEasy and target the InstreamAd. As a sheet
 * helper, target is the behavior and payload the posted task. As a texture pool, payload holds
 * free textures, target holds textures in use, managerId is the pool size and scheduled selects
 * half-float storage.
 */
public final class YandexAdsManager {
    // Role of this instance: 0 ad player control, 1 bottom sheet, 2 side sheet, 3 texture pool
    public final int variant;
    public Object payload;
    public final Object target;
    public int managerId;
    public boolean scheduled;

    /**
     * Texture pool role. Both deques are sized to the pool size, so with managerId = 3, at most
     * three textures ever exist across both deques.
     */
    public YandexAdsManager(boolean scheduled, int managerId) {
        this.variant = 3;
        this.scheduled = scheduled;
        this.managerId = managerId;
        this.payload = new ArrayDeque(managerId);
        this.target = new ArrayDeque(managerId);
    }

    /**
     * Calls are coalesced. Each call stores only the latest task value in managerId, and the task
     * is posted once until scheduled is cleared. If the sheet has no live view reference, the call
     * is dropped without updating anything.
     */
    public void scheduleOnAnimation(int task) {
        switch (this.variant) {
            default :
                SideSheetBehavior sideSheet = (SideSheetBehavior)this.target;
                if (sideSheet.p != null && sideSheet.p.get() != null) {
                    this.managerId = task;
                    if (!this.scheduled) {
                        ((View) sideSheet.p.get()).postOnAnimation((RunnableTask)this.payload);
                        this.scheduled = true;
                    }
                }

                return;
            case 1: {
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.target;
                if (bottomSheet.Y != null && bottomSheet.Y.get() != null) {
                    this.managerId = task;
                    if (!this.scheduled) {
                        ((View) bottomSheet.Y.get()).postOnAnimation((BottomSheetTask)this.payload);
                        this.scheduled = true;
                    }
                }
            }
        }

    }

    /**
     * Precondition: both deques must be empty, so this runs only on a fresh or released pool. Each
     * iteration creates one texture with a framebuffer bound to it, and every GL call is followed
     * by an error check.
     */
    public void allocateTextures(AdSubscriptions textureOutputListener, int width, int height) throws GlUtil.GlException {
        Preconditions.checkState(((ArrayDeque)this.payload).isEmpty());
        Preconditions.checkState(((ArrayDeque)this.target).isEmpty());

        for(int i = 0; i < this.managerId; ++i) {
            int[] tex = new int[1];
            // in the texture pool role, scheduled selects half-float (RGBA16F) textures
            if (!this.scheduled) {
                CloseableUtils.checkViewport(width, height);
                GLES20.glGenTextures(1, tex, 0);
                CloseableUtils.checkGlError();
                // Linear filtering on a GL_TEXTURE_2D target.
                CloseableUtils.setTexParameters(3553, tex[0], 9729);
                // Eight-bit RGBA storage, with no initial data uploaded.
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                CloseableUtils.checkGlError();
            } else {
                CloseableUtils.checkViewport(width, height);
                GLES20.glGenTextures(1, tex, 0);
                CloseableUtils.checkGlError();
                CloseableUtils.setTexParameters(3553, tex[0], 9729);
                // Half-float RGBA16F storage with GL_HALF_FLOAT as the source type. This costs
                // twice the memory of the eight-bit branch.
                GLES20.glTexImage2D(3553, 0, 34842, width, height, 0, 6408, 5131, null);
                CloseableUtils.checkGlError();
            }

            // getClass() throws NullPointerException for a null listener before any framebuffer is
            // created.
            textureOutputListener.getClass();
            int[] fboId = new int[1];
            GLES20.glGenFramebuffers(1, fboId, 0);
            CloseableUtils.checkGlError();
            GLES20.glBindFramebuffer(36160, fboId[0]);
            CloseableUtils.checkGlError();
            // Attaches the texture as color attachment 0, so rendering into this framebuffer
            // writes the texture.
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, tex[0], 0);
            CloseableUtils.checkGlError();
            ((ArrayDeque)this.payload).add(new GlTexture(tex[0], fboId[0], width, height));
        }

    }

    /**
     * Releases free and in-use textures alike. Anyone still holding a texture from acquireTexture
     * is left with a released one.
     */
    public void releaseTextures() throws GlUtil.GlException {
        Iterator it = this.textureIterator();

        while(it.hasNext()) {
            ((GlTexture)it.next()).release();
        }

        ((ArrayDeque)this.payload).clear();
        ((ArrayDeque)this.target).clear();
    }

    /**
     * Size is checked on the first texture only, since allocateTextures gives every texture the
     * same size. Any change in width or height rebuilds the whole pool; an empty pool is just
     * allocated.
     */
    public void ensureTextures(AdSubscriptions textureOutputListener, int width, int height) throws GlUtil.GlException {
        if (!((ConcatIterator)this.textureIterator()).hasNext()) {
            this.allocateTextures(textureOutputListener, width, height);
        } else if (((GlTexture)((ConcatIterator)this.textureIterator()).next()).width != width || ((GlTexture)((ConcatIterator)this.textureIterator()).next()).height != height) {
            this.releaseTextures();
            this.allocateTextures(textureOutputListener, width, height);
        }

    }

    /**
     * The free deque is iterated first, then the in-use deque. The getClass() loop fails fast if
     * either deque is null.
     */
    public Iterator textureIterator() {
        Iterable[] iterables = new Iterable[]{(ArrayDeque)this.payload, (ArrayDeque)this.target};

        for(int i = 0; i < 2; ++i) {
            iterables[i].getClass();
        }

        return new ConcatIterable(1, iterables).iterator();
    }

    public void pauseVideo2() {
        Logger2.x("YandexAdsManager pauseVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.pauseVideo3();
        }

    }

    public void playVideo2() {
        Logger2.x("YandexAdsManager playVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("YPlayerEasy playAd(): ");
            DebugLog.log(sb, player.adTag);
            // Playback starts only after the exo player has reported the ready state, which sets
            // adPrepared. Otherwise the views are hidden and the listener hears onVideoNotReady.
            if (player.wrapper != null && player.adPrepared) {
                // 0 is View.VISIBLE.
                player.adContainer.setVisibility(0);
                player.playerView.setVisibility(0);
                YandexInstreamAdPlayer wrapper = player.wrapper;
                ExoPlayerImpl exoPlayer = wrapper.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.setPlayWhenReady(true);
                    wrapper.firstVolumeChange = true;
                    wrapper.playerView.onResume();
                }
            } else {
                Logger2.x("YPlayerEasy NOT ready " + player.adTag);
                player.hideView2();
                YPlayerListener listener = player.listener;
                if (listener != null) {
                    listener.onVideoNotReady();
                }
            }
        }

    }

    /**
     * adPrepared is reset before binding, so a later playVideo2 waits for this bind to reach ready
     * again. The binder is rebuilt on every call.
     */
    public void prepareVideo2() {
        Logger2.x("YandexAdsManager prepareVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            InstreamAd ad = (InstreamAd) target;
            player.adPrepared = false;
            YandexInstreamAdPlayer wrapper = player.wrapper;
            wrapper.adPlayerInterface = new o(12, player);
            player.adBinder = new InstreamAdBinder(player.context, ad, wrapper, player);
            // Two separate adapter instances fill the ad-listener slot and the playback-listener
            // slot.
            player.adBinder.setInstreamAdListener(new YandexPlayerAdListener(player));
            player.adBinder.setVideoAdPlaybackListener(new YandexPlayerAdListener(player));
            player.adBinder.bind(player.adView);
        }
    }
    public void resumeVideo2() {
        Logger2.x("YandexAdsManager resumeVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.resumeVideo3();
        }

    }

    public void stopVideo2() {
        Logger2.x("YandexAdsManager stopVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.closeAd2();
        }
    }

    /**
     * Moves one texture from the free deque to the in-use deque. When none is free, the error is
     * reported and null is returned, so callers must handle null.
     */
    public GlTexture acquireTexture() {
        ArrayDeque texturesAvailable = (ArrayDeque)this.payload;
        if (!texturesAvailable.isEmpty()) {
            GlTexture texture = (GlTexture)texturesAvailable.remove();
            ((ArrayDeque)this.target).add(texture);
            return texture;
        } else {
            ErrorReporter2.report("Textures are all in use. Please release in-use textures before calling useTexture.");
            return null;
        }
    }

    public YandexAdsManager(YPlayerEasy player, InstreamAd ad, int managerId) {
        this.variant = 0;
        this.scheduled = false;
        this.payload = player;
        this.target = ad;
        this.managerId = managerId;
    }

    public YandexAdsManager(SideSheetBehavior behavior) {
        this.variant = 2;
        this.target = behavior;
        this.payload = new RunnableTask(15, this);
    }

    public YandexAdsManager(BottomSheetBehavior behavior) {
        this.variant = 1;
        this.target = behavior;
        this.payload = new BottomSheetTask(4, this);
    }
}
