/*
 * Moves SurfaceTexture frame updates onto a Handler's thread: each frame-available callback posts
 * this object, and run latches the newest frame into the texture when one is set.
 */
package valvovia;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureFrameListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    public static final int[] EGL_CONFIG_ATTRIBUTES = {
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, // Request OpenGL ES 2.0
            EGL14.EGL_RED_SIZE, 8, // Component sizes
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 0, // No depth buffer required
            EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE, // No caveats
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, // Render to a window surface
            EGL14.EGL_NONE // Mark end of attribute-value pair array
    };

    public final int[] tempArray;
    public final Handler handler;
    public EGLDisplay display;
    public EGLContext context;
    public EGLSurface surface;
    public SurfaceTexture texture;

    public SurfaceTextureFrameListener(Handler handler) {
        this.handler = handler;
        tempArray = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage has to run on the thread whose GL context owns the texture, so the
        // callback, which may arrive on another thread, only posts.
        handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture texture = this.texture;
        // With no texture set, the posted run does nothing; a RuntimeException from updateTexImage
        // is caught and dropped.
        if (texture != null) {
            try {
                texture.updateTexImage();
            } catch (RuntimeException e) {
            }
        }
    }
}
