/*
 * Runs one of several unrelated jobs, chosen by taskType, and casts the untyped source and input
 * to whatever that job needs. Types 0 to 5 are: a Room query of monitoring rows inside an optional
 * Sentry span, a network delegate call, a measurement bundle, an event query, an ad identifier
 * lookup and a parameter load with a timeout. Any other type writes a flag snapshot to disk.
 * Passing objects that do not match the chosen type fails with ClassCastException when the task
 * runs.
 */
package valvovia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity;

import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.data.zzbp;
import com.google.ads.interactivemedia.v3.impl.data.zzbq;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.data.zzby;
import com.google.ads.interactivemedia.v3.internal.zzea;
import com.google.ads.interactivemedia.v3.internal.zzei;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzfw;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class MultiTaskCallable implements Callable
{
    public final int taskType;
    public final Object input;
    public final Object source;
    
    @Override
    public final Object call() {
        final int taskType = this.taskType;
        final Object source = this.source;
        final Object input = this.input;
        switch (taskType) {
            default: {
                // Writes the snapshot to a temp file and renames it over the target path
                final ComponentProvider componentProvider = (ComponentProvider)source;
                final SnapshotWriter writer = (FlagSnapshot)input;
                File file;
                Exception failure;
                attempt: {
                    File target;
                    try {
                        // The target path is resolved at call time from the provider's supplier,
                        // not when the task is created.
                        final String s = (String)((LazySupplier)componentProvider.pathSupplier).get();
                        target = new File(s);
                        // The parent directory must exist first, because the temp file is created
                        // in that same directory and later renamed onto the target.
                        MiscUtils.ensureParentDirectory(target);
                        file = File.createTempFile("snapshot", ".pb", target.getParentFile());
                    }
                    catch (IOException | RuntimeException ex) {
                        // The failure happened before any temp file existed, so file is null and
                        // there is nothing to delete afterwards.
                        failure = ex;
                        file = null;
                        break attempt;
                    }
                    try {
                        final FileOutputStream stream = Logger2.wrap(new FileOutputStream(file), file);
                        try {
                            writer.writeTo(stream);
                            stream.flush();
                            // Flushes and fsyncs the file before it is closed and renamed. This
                            // means the target path only ever names a fully written file.
                            stream.getFD().sync();
                        }
                        catch (Throwable ex) {
                            try {
                                // On a write failure the stream is still closed, and any close
                                // error is attached as suppressed rather than replacing the
                                // original exception.
                                stream.close();
                            }
                            catch (Throwable suppressed) {
                                ex.addSuppressed(suppressed);
                            }
                            throw ex;
                        }
                        stream.close();
                        // A successful rename ends the task with null. A false result is turned
                        // into an IOException that is handled like any other write failure.
                        if (file.renameTo(target)) {
                            return null;
                        }
                        final String fileName = String.valueOf(file);
                        final String targetName = target.toString();
                        // The 25 is the length of " could not be renamed to ", so the builder is
                        // sized exactly for the message.
                        final int length = fileName.length() + 25 + targetName.length();
                        final String message = new StringBuilder(length).append(fileName).append(" could not be renamed to ").append(targetName)
                                .toString();
                        throw new IOException(message);
                    }
                    catch (IOException | RuntimeException ex) {
                        failure = ex;
                    }
                }
                // A leftover temp file is deleted after a failure. A SecurityException from the
                // delete is attached to the original failure.
                if (file != null) {
                    try {
                        file.delete();
                    }
                    catch (SecurityException ex) {
                        failure.addSuppressed(ex);
                    }
                }
                final Level warning = Level.WARNING;
                final com.google.android.gms.internal.measurement.b logSource = (com.google.android.gms.internal.measurement.b)componentProvider.logSource;
                // Failures are logged as a warning naming the config and are never rethrown, so
                // the task returns null whether the write succeeded or failed.
                ShowcaseUiKt.log(warning, logSource.a(), failure, "Failed to update snapshot for %s flags may be stale.", new Object[] { (String)componentProvider.configName });
                return null;
            }
            case 5: {
                final ImaSession imaSession = (ImaSession)source;
                final zzbu zzbu = (zzbu)input;
                final zzfw loader = imaSession.msParameterLoader;
                final Integer msParameterTimeoutMs = zzbu.msParameterTimeoutMs;
                loader.getClass();
                String result;
                // Only a positive timeout runs loader.a() through loader.b and waits for the
                // result. A null or non-positive timeout runs it directly on the calling thread
                // with no limit.
                if (msParameterTimeoutMs != null && msParameterTimeoutMs.intValue() > 0) {
                    final Future future = loader.b.J(() -> loader.a());
                    try {
                        result = (String)future.get(msParameterTimeoutMs.intValue(), TimeUnit.MILLISECONDS);
                    }
                    catch (InterruptedException | TimeoutException | ExecutionException e) {
                        loader.c.e(zzbp.SPAM_MS_PARAMETER_LOADER, zzbq.GET_SPAM_MS_PARAMETER, e);
                        if (!(e instanceof TimeoutException)) {
                            // Any failure is logged and replaced by a fixed string: "17" for a
                            // timeout, "3" for an interrupt or execution error.
                            result = "3";
                        }
                        else {
                            result = "17";
                        }
                        // Cancels without interrupting, so a load already running may continue in
                        // the background.
                        future.cancel(false);
                    }
                }
                else {
                    result = loader.a();
                }
                return result;
            }
            case 4: {
                final ImaSession imaSession = (ImaSession)source;
                final zzeo imaRequest = (zzeo)input;
                final zzei idlessCheck = imaSession.idlessCheck;
                String appSetId = "";
                int appSetScope = 0;
                Object result = null;
                final Context context = imaRequest.a;
                Boolean optOut;
                try {
                    optOut = (Boolean)idlessCheck.b().get();
                }
                catch (CancellationException | InterruptedException | ExecutionException e) {
                    imaRequest.e.e(zzbp.IDENTIFIER_INFO_FACTORY, zzbq.SAFE_BLOCKING_GET_IDLESS, e);
                    // If the check cannot be read, it is treated as TRUE. The block below is then
                    // skipped and the task returns null.
                    optOut = Boolean.TRUE;
                }
                if (!optOut) {
                    String id;
                    boolean limitAdTrackingEnabled;
                    String idType;
                    try {
                        // Tries the advertising ID client first and tags the result "adid". Any
                        // exception, or a missing class, falls through to the secure-settings
                        // lookup.
                        final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        id = advertisingIdInfo.getId();
                        limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                        idType = "adid";
                    }
                    catch (NoClassDefFoundError | Exception e) {
                        // Falls back to the advertising ID stored in secure settings
                        id = "";
                        limitAdTrackingEnabled = false;
                        try {
                            final ContentResolver contentResolver = context.getContentResolver();
                            final String string = Settings.Secure.getString(contentResolver, "advertising_id");
                            // The id is kept only if limit_ad_tracking is also found. If it is
                            // missing, the id stays "" and the type is "".
                            limitAdTrackingEnabled = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 1;
                            idType = "afai";
                            id = string;
                        }
                        catch (Settings.SettingNotFoundException e2) {
                            zzfa.c("Failed to get advertising ID.");
                            idType = "";
                        }
                    }
                    // The App Set lookup waits at most imaRequest.c milliseconds. Any failure
                    // leaves the id as "" and the scope as 0.
                    if (imaRequest.b) {
                        try {
                            final AppSetInfo appSetInfo = (AppSetInfo)FlowMapper2.await(new ContextClient(context, 11).start(), imaRequest.c, TimeUnit.MILLISECONDS);
                            appSetId = appSetInfo.label;
                            appSetScope = appSetInfo.count;
                        }
                        catch (ExecutionException | InterruptedException | TimeoutException e) {
                            zzfa.c("Timeout getting AppSet ID.");
                        }
                        catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
                            zzfa.c("Unable to contact the App Set SDK.");
                        }
                    }
                    zzea.a(context, imaRequest.d);
                    // The result combines the App Set scope and id with the advertising id, its
                    // type and the limit-ad-tracking flag.
                    result = zzbn.d(appSetScope, id, idType, appSetId, limitAdTrackingEnabled);
                }
                return result;
            }
            case 3: {
                final MeasurementService service = ((MeasurementServiceHolder)input).service;
                // ensureReady runs before eventDelegate is read, and checkRegistered then checks
                // the delegate before the query uses it.
                service.ensureReady();
                final EventDelegate eventDelegate = service.eventDelegate;
                MeasurementService.checkRegistered(eventDelegate);
                return eventDelegate.queryFor((String)source);
            }
            case 2: {
                final MeasurementService service = ((MeasurementServiceHolder)input).service;
                service.ensureReady();
                // The bundle is built for the request's appId and returned wrapped in a
                // BundleResult.
                final Bundle bundle = service.buildBundle(((AppRequest)source).appId);
                return new BundleResult(bundle);
            }
            case 1: {
                return ((NetworkRequestHandler)source).networkDelegate.handle((zzby)input);
            }
            case 0: {
                final RoomQuery query = (RoomQuery)source;
                final MonitoringDaoImpl dao = (MonitoringDaoImpl)input;
                // Opens a child span only when a current Sentry span exists. Without one, the
                // query runs untraced.
                final io.sentry.t1 parentSpan = io.sentry.z4.d();
                io.sentry.t1 span;
                if (parentSpan != null) {
                    span = parentSpan.z("db.sql.room", "cloud.galvenor.mobile_sdk.monitoring.data.room.dao.MonitoringDao");
                }
                else {
                    span = null;
                }
                final Cursor cursor = DbUtil.query(dao.db, query);
                final ArrayList list;
                try {
                    // Column positions are looked up once by name before the loop rather than for
                    // every row.
                    final int idIndex = Delay.getColumnIndexOrThrow(cursor, "id");
                    final int timestampIndex = Delay.getColumnIndexOrThrow(cursor, "timestamp");
                    final int logIndex = Delay.getColumnIndexOrThrow(cursor, "log");
                    // The list is presized to the cursor's row count, and each row becomes one
                    // MonitoringEntity.
                    list = new ArrayList<MonitoringEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long long1 = cursor.getLong(idIndex);
                        final String string2 = cursor.getString(timestampIndex);
                        final String string3 = cursor.getString(logIndex);
                        list.add(new MonitoringEntity(long1, string2, string3));
                    }
                }
                finally {
                    // The finally block closes the cursor, finishes the span and releases the
                    // query, even if a column lookup or a row read throws.
                    cursor.close();
                    if (span != null) {
                        span.g();
                    }
                    query.release();
                }
                return list;
            }
        }
    }
    
    public MultiTaskCallable(final int taskType, final Object input, final Object source) {
        this.taskType = taskType;
        this.input = input;
        this.source = source;
    }
    
    public MultiTaskCallable(final Object source, final boolean b, final Object input, final int taskType) {
        this.taskType = taskType;
        this.source = source;
        this.input = input;
    }
    
    /**
     * Always creates a type-4 task, so call() runs the identifier lookup with source as the
     * session and input as the request.
     */
    public MultiTaskCallable(final ImaSession source, final zzeo input, final AdsRequestSettings adsRequestSettings, final String s) {
        this.taskType = 4;
        this.source = source;
        this.input = input;
    }
}
