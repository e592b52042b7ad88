/*
 * Keeps a local copy of the engine script in the app files directory and refreshes it from the CDN
 * in the background. UpdateDownloader compares the server ETag with the saved one; on a change it
 * downloads into a temporary file and renames that file over the script. It then clears the static
 * updating flag and releases a one-shot latch, and readScript blocks on that latch only while no
 * script file exists and an update is running.
 */
package com.dorsaren.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsaren.sdk.network.OkHttpProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.concurrent.CountDownLatch;

import okhttp3.Request;
import okhttp3.Response;

class ScriptUpdater {

    public final File scriptFile;
    public final Context appContext;
    public final CountDownLatch updateLatch = new CountDownLatch(1);
    /**
     * Static and volatile, so a flag set by a downloader is seen by readScript on other threads;
     * the flag is shared by all ScriptUpdater instances.
     */
    public static volatile Boolean updating = Boolean.FALSE;

    public ScriptUpdater(Context context) {
        appContext = context.getApplicationContext();
        scriptFile = new File(context.getFilesDir() + "/teleport.js");
    }

    public class UpdateDownloader implements Runnable {
        public final Context context;

        public UpdateDownloader(Context context) {
            super();
            this.context = context.getApplicationContext();
            // Set at construction, before the task is queued, so a readScript call that runs ahead
            // of run still waits for the download.
            updating = true;
        }

        @Override
        public final void run() {
            final SharedPreferences prefs = context.getSharedPreferences("app_prefferences", Context.MODE_PRIVATE);
            String savedETag = prefs.getString("ETag","");
            updating = true;
            try {
                Request headRequest = new Request.Builder()
                        .url("https://cdn.teleport.media/stable/teleport.js")
                        .head()
                        .build();
                Response headResponse = OkHttpProvider.getClient().newCall(headRequest).execute();
                String currentETag = headResponse.headers().get("ETag");
                headResponse.body().close();
                // Downloads only when the HEAD response carries an ETag that differs, ignoring
                // case, from the saved one; a response without an ETag leaves the current script
                // in place.
                if (currentETag != null && currentETag.compareToIgnoreCase(savedETag) != 0) {
                    Request getRequest = new Request.Builder()
                            .url("https://cdn.teleport.media/stable/teleport.js")
                            .get()
                            .build();
                    Response getResponse = OkHttpProvider.getClient().newCall(getRequest).execute();
                    if (!getResponse.isSuccessful()) {
                        getResponse.body().close();
                        return;
                    }
                    // Writing to a temporary file and renaming it afterwards means the script file
                    // is replaced only once the whole body has been written.
                    context.deleteFile("teleport.js.tmp");
                    OutputStream fos = context.openFileOutput("teleport.js.tmp", Context.MODE_PRIVATE);
                    try {
                        fos.write(getResponse.body().bytes());
                    } finally {
                        fos.close();
                    }
                    if (!new File(context.getFilesDir(), "teleport.js.tmp").renameTo(scriptFile)) {
                        throw new IOException("Cannot replace script file");
                    }

                    // The ETag is saved only after the rename succeeds, so a failed replacement
                    // leads to another download on the next run.
                    String newETag = getResponse.header("ETag");
                    if(newETag != null && !newETag.isEmpty()) {
                        prefs.edit().putString("ETag", newETag).apply();
                    }
                }
            } catch (IOException e) {
                e.getMessage();
            } finally {
                // Runs on every exit path, including early returns and caught errors, so a
                // readScript waiting on the latch is released.
                updating = false;
                updateLatch.countDown();
            }
        }
    }

    /**
     * An existing file is read at once, even while an update is in progress. The file is read as
     * UTF-8 in 1024-character chunks, and any failure, including a file still missing after the
     * update, surfaces as IllegalStateException.
     */
    public final String readScript() throws InterruptedException {
        if(!scriptFile.exists() && updating) {
            updateLatch.await();
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(scriptFile);
            int nRead;
            char[] data = new char[1024];

            Reader scriptReader = new InputStreamReader(fileInputStream, "UTF-8");

            StringBuilder script = new StringBuilder();
            while ((nRead = scriptReader.read(data, 0, data.length)) > 0) {
                script.append(data, 0, nRead);
            }
            return script.toString();
        } catch (Exception e) {
            e.getMessage();
            throw new IllegalStateException("Cant read script ", e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
