/*
 * Handles a request that turns on motion gesture detection for the bound MotionFeature. It parses
 * the payload into requested gestures and creates and caches the feature's MotionMonitor on first
 * use. It then drops gestures whose sensor is missing and restarts monitoring with the rest. The
 * reply is a success object when nothing was dropped and a Gson list of dropped gesture keys when
 * some were; the call throws when all were dropped.
 */
package valvovia;

import android.hardware.SensorManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MotionGestureMethod extends ReceiverFunctionReference implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RequestMessage requestMessage = (RequestMessage) obj;
        MotionFeature motionFeature = (MotionFeature) this.receiver;
        motionFeature.getClass();
        String requestPayload = requestMessage.getRequestPayload();
        // A missing payload or an empty parsed set is reported through Requirements.fail, and the
        // method then returns null without touching the monitor.
        if (requestPayload == null) {
            Requirements.fail("Missing payload");
            return null;
        }
        Set set = (Set) SafeParser.INSTANCE.parse(Annotations.DEFAULT, new JsonParsingTask(requestPayload, 12));
        if (set.isEmpty()) {
            Requirements.fail("No valid gestures provided. Available: shake, flip");
            return null;
        }
        MotionMonitor motionMonitor = motionFeature.motionMonitor;
        // The monitor is built once, with the process lifecycle and the feature's delegated clock.
        // It is stored on the feature, so later requests reuse it and its gesture listener.
        if (motionMonitor == null) {
            motionMonitor = new MotionMonitor(motionFeature.getContext(), ProcessLifecycleOwner.j.g, (Clock) motionFeature.clockDelegate.getValue(motionFeature, MotionFeature.delegatedProperties[1]));
            motionMonitor.gestureListener = new DefaultHmsConfig(motionFeature, 0);
            motionFeature.motionMonitor = motionMonitor;
        }
        SensorManager sensorManager = motionMonitor.sensorManager;
        // Any running monitoring is stopped first, and activeGestures is later replaced by the new
        // set rather than merged with the old one.
        if (!motionMonitor.activeGestures.isEmpty()) {
            motionMonitor.stopMonitoring();
        }
        // Sensor type 1 is the accelerometer, 9 is gravity.
        GestureSet gestureSet = new GestureSet();
        // A null sensor manager also makes the gesture count as unavailable, because the lookup
        // then yields null.
        if (set.contains(GestureType.SHAKE) && (sensorManager != null ? sensorManager.getDefaultSensor(1) : null) == null) {
            gestureSet.add(GestureType.SHAKE);
        }
        if (set.contains(GestureType.FLIP) && (sensorManager != null ? sensorManager.getDefaultSensor(9) : null) == null) {
            gestureSet.add(GestureType.FLIP);
        }
        GestureSet unavailable = GestureSetUtils.build(gestureSet);
        // Unavailable only holds requested gestures, so remaining is empty exactly when every
        // requested gesture lacks its sensor. Monitoring is then left stopped, with an empty
        // active set.
        Set remaining = GestureSetOps.minus(set, unavailable);
        motionMonitor.activeGestures = remaining;
        if (!motionMonitor.activeGestures.isEmpty()) {
            // The lifecycle observer is registered before monitoring starts, and both log lines
            // list each gesture's key.
            motionMonitor.lifecycle.addObserver(motionMonitor.lifecycleObserver);
            motionMonitor.startMonitoring();
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(motionMonitor.activeGestures, 10));
            Iterator it = motionMonitor.activeGestures.iterator();
            while (it.hasNext()) {
                arrayList.add(((GestureType) it.next()).key);
            }
            LoggerHolder.logger.log(motionMonitor, "Motion: monitoring started for " + arrayList);
            if (!unavailable.backingMap.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(unavailable, 10));
                Iterator it2 = unavailable.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((GestureType) it2.next()).key);
                }
                LoggerHolder.logger.log(motionMonitor, "Motion: unavailable gestures: " + arrayList2);
            }
        }
        // Example: shake and flip are requested and there is no gravity sensor. Shake starts and
        // the reply lists flip. If every requested gesture is unavailable, it throws.
        if (!remaining.isEmpty() || unavailable.backingMap.isEmpty()) {
            if (unavailable.backingMap.isEmpty()) {
                return "{\"success\":true}";
            }
            Gson gson = motionFeature.getGson();
            ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(unavailable, 10));
            Iterator it3 = unavailable.iterator();
            while (it3.hasNext()) {
                arrayList3.add(((GestureType) it3.next()).key);
            }
            String json = gson.toJson(new GestureListResponse(arrayList3));
            return json;
        }
        throw new IllegalStateException("No sensors available for: ".concat(CollectionsKt.joinToString(unavailable, ", ", "", "", -1, "...", GestureNameMapper.INSTANCE)));
    }

    public MotionGestureMethod(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, flags, owner, boundReceiver, name, signature);
    }
}
