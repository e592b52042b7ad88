/*
 * Static wrappers around newer Android platform calls: scoping a JobScheduler to one fixed
 * namespace, giving an AudioTrack builder a Context, and overriding a transition with fixed
 * arguments and a caller-chosen background color.
 */
package valvovia;

import android.app.job.JobScheduler;
import android.content.Context;
import android.media.AudioTrack;

import com.belroro.TaskLauncher;

public abstract class AndroidCompat {
    public static JobScheduler forClarityNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("com.microsoft.clarity");
    }

    public static void applyContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void overrideTransition(TaskLauncher taskLauncher, int backgroundColor) {
        taskLauncher.overrideActivityTransition(1, 0, 0, backgroundColor);
    }
}
