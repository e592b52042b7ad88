/*
 * Bundles two roles. Static helpers build and throw many kinds of exception, including checked
 * IOException and EOFException raised without a throws clause through rethrow. An instance's kind
 * field picks how mergeFilters combines a list value with a transformer. Instances also act as
 * small callbacks: accept releases a held resource, invoke tells a player listener its first frame
 * was rendered, and onFailure ignores the error. toWorkSpecs converts work records into WorkInfo
 * objects.
 */
package valvovia;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;


import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.UnknownFieldException;

import org.threeten.bp.DateTimeException;

/**
 * Every static throw method here always throws and never returns normally. mergeFilters chooses
 * its behaviour from kind.
 */
public final class ThrowHelper implements EventConsumer2 {
   /**
    * Only mergeFilters reads this field. A value of 2 selects the first branch, and any other
    * value selects the default branch.
    */
   public final int kind;

   public ThrowHelper(int i) {
      this.kind = i;
   }

   public static void throwClassCast() {
      throw new ClassCastException();
   }

   public static void throwUnknownField(int i) {
      throw new UnknownFieldException(i);
   }

   /**
    * Appends i to the caller's builder before throwing, so that builder is left changed.
    */
   public static void throwIllegalArgumentBuilder(int i, StringBuilder sb) {
      sb.append(i);
      String sb2 = sb.toString();
      throw new IllegalArgumentException(sb2.toString());
   }

   public static void throwUtf8Length(long j) {
      throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
   }

   /**
    * The message is obj.toString(), so a null obj ends in a NullPointerException instead.
    */
   public static void throwIllegalStateValue(Object obj) {
      throw new IllegalStateException(obj.toString());
   }

   public static void throwUnsupportedWithValue(Object obj, String str) {
      throw new UnsupportedOperationException(new StringBuilder(str).append(obj).toString());
   }

   public static void throwDateTime(String str) {
      throw new DateTimeException(str);
   }

   public static void throwIllegalArgumentValues(String str, Object obj, Object obj2, Object obj3) {
      throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
   }

   public static void throwRuntimeWithValue(String str, Object obj, Throwable th) {
      throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
   }

   public static void throwRuntimeWithCause(String str, Throwable th) {
      throw new RuntimeException(str, th);
   }

   /**
    * Also mutates the given builder by appending both values before building the message.
    */
   public static void throwIllegalArgumentPair(StringBuilder sb, Object obj, Object obj2) {
      sb.append(obj);
      sb.append(obj2);
      String sb2 = sb.toString();
      throw new IllegalArgumentException(sb2);
   }

   public static void throwNoWhenBranch() {
      throw new NoWhenBranchMatchedException();
   }

   public static void throwIoWithValue(Object obj, String str) {
      // The IOException is caught and passed to rethrow, which throws it unchecked. This method
      // therefore needs no throws clause, and callers still receive an IOException.
      try {
         String sb = new StringBuilder(str).append(obj).toString();
         throw new IOException(sb);
      } catch (IOException e) {
         throw rethrow(e);
      }
   }

   public static void throwIllegalArgumentMessage(String str) {
      throw new IllegalArgumentException(str);
   }

   public static void throwIllegalStateCause(String str, Throwable th) {
      throw new IllegalStateException(str, th);
   }

   public static void throwUnsupported() {
      throw new UnsupportedOperationException();
   }

   /**
    * Uses the same rethrow path as throwIoWithValue to raise an EOFException unchecked.
    */
   public static void throwEof() {
      try {
         throw new EOFException();
      } catch (EOFException e) {
         throw rethrow(e);
      }
   }

   public static void throwKotlinNothing() {
      throw new KotlinNothingValueException();
   }

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   public static void throwIllegalState() {
      throw new IllegalStateException();
   }

   /**
    * Releases the resource of a ReleasableHolder. Any other argument type fails with a
    * ClassCastException.
    */
   public final void accept(Object obj) {
      ((ReleasableHolder) obj).resource.release();
   }

   /**
    * Builds one WorkInfo per record, in list order. A null list returns null, and an empty list
    * returns an empty ArrayList.
    */
   public final ArrayList toWorkSpecs(List list) {
      WorkSpec.Companion companion = WorkSpec.Companion;
      if (list != null) {
         Iterable iterable = (Iterable) list;
         // Presizes the result to the number of records.
         ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         Iterator it = iterable.iterator();
         while (it.hasNext()) {
            WorkSpec.WorkInfoPojo record = (WorkSpec.WorkInfoPojo) it.next();
            // Progress defaults to Data.EMPTY. When several progress entries exist, only the
            // first is used.
            Data progressData = Data.EMPTY;
            if (!((Collection) record.getProgress()).isEmpty()) {
               progressData = (Data) record.getProgress().get(0);
            }
            String id = record.getId();
            // A malformed id makes UUID.fromString throw IllegalArgumentException, which ends the
            // whole conversion.
            UUID fromString = UUID.fromString(id);
            fromString.getClass();
            WorkInfo.State state = record.getState();
            // Tags are copied into a HashSet, so duplicates collapse and their order is lost.
            HashSet hashSet = new HashSet((Collection) record.getTags());
            Data outputData = record.getOutput();
            int i = record.getRunAttemptCount();
            int i2 = record.getGeneration();
            Constraints networkConstraints = record.getConstraints();
            long j = record.getInitialDelay();
            long j2 = record.getIntervalDuration();
            WorkInfo.PeriodicityInfo periodicity = null;
            // A non-zero interval marks the work as periodic. Both this flag and the
            // PeriodicityInfo come from the same test.
            boolean z = j2 != 0;
            if (j2 != 0) {
                periodicity = new WorkInfo.PeriodicityInfo(j2, record.getFlexDuration());
            }
            WorkInfo.State currentState = record.getState();
            WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
            // The next run time is computed only for ENQUEUED work, and every other state gets
            // Long.MAX_VALUE. The first argument is true only when enqueued work has at least one
            // run attempt.
            long scheduleRequestedAt = currentState == enqueued ? companion.calculateNextRunTime(currentState == enqueued && i > 0, i, record.getBackoffPolicy(), record.getBackoffDelayDuration(), record.getLastEnqueueTime(), record.getPeriodCount(), z, j, record.getFlexDuration(), j2, record.getNextScheduleTimeOverride()) : Long.MAX_VALUE;
            int i3 = record.getStopReason();
            arrayList.add(new WorkInfo(fromString, state, hashSet, outputData, progressData, i, i2, networkConstraints, j, periodicity, scheduleRequestedAt, i3));
         }
         return arrayList;
      }
      return null;
   }

   /**
    * Notifies a PlayerEventListener2 that the first frame was rendered.
    */
   @Override
   public final void invoke(Object obj) {
      ((PlayerEventListener2) obj).onRenderedFirstFrame();
   }

   /**
    * Combines the base list with a transformer and returns a new ListValue. An unknown transformer
    * type gives null, and null arguments fail fast on the getClass calls.
    */
   public final ListValue mergeFilters(ValueTransformer2 baseTransformer, ScreenState6 baseValue) {
      switch (this.kind) {
        case 2:
            ValueTransformer2 transformer = baseTransformer;
            ListValue listValue5 = (ListValue) baseValue;
            transformer.getClass();
            listValue5.getClass();
            List list3 = listValue5.items;
            if (transformer instanceof PrependTransformer) {
                List list4 = ((PrependTransformer) transformer).items;
                List g0 = CollectionsKt.plus(list4, list3);
                return new ListValue(g0);
            }
            if (transformer instanceof ReplaceFirstTransformer) {
                // The first base item is dropped only when there are at least two. For items [x],
                // base [a] gives [x, a], while base [a, b, c] gives [x, b, c].
                if (list3.size() > 1) {
                    list3 = CollectionsKt.drop(list3, 1);
                }
                List list5 = ((ReplaceFirstTransformer) transformer).items;
                List g02 = CollectionsKt.plus(list5, list3);
                return new ListValue(g02);
            }
            if (transformer instanceof OverrideTransformer) {
                List list6 = ((OverrideTransformer) transformer).values;
                // Keeps at most the first base item after the override values, so values [v] and
                // base [a, b] give [v, a].
                List firstAnnotations = CollectionsKt.take(list3, 1);
                List f0 = CollectionsKt.plus(list6, (Collection) firstAnnotations);
                return new ListValue(f0);
            }
            if (transformer instanceof FirstOnlyTransformer) {
                List firstAnnotations2 = CollectionsKt.take(list3, 1);
                firstAnnotations2.getClass();
                return new ListValue(firstAnnotations2);
            }
            if (!(transformer instanceof ClearTransformer)) {
                return null;
            }
            // Clearing in this branch still keeps the first base item, the same result that
            // FirstOnlyTransformer gives.
            List firstAnnotations3 = CollectionsKt.take(list3, 1);
            firstAnnotations3.getClass();
            return new ListValue(firstAnnotations3);
        default:
            ValueTransformer2 valueTransformer22 = baseTransformer;
            ListValue listValue11 = (ListValue) baseValue;
            valueTransformer22.getClass();
            listValue11.getClass();
            List list7 = listValue11.items;
            if (valueTransformer22 instanceof PrependTransformer) {
                List list8 = ((PrependTransformer) valueTransformer22).items;
                List g03 = CollectionsKt.plus(list8, list7);
                return new ListValue(g03);
            }
            if (valueTransformer22 instanceof ReplaceFirstTransformer) {
                List list9 = ((ReplaceFirstTransformer) valueTransformer22).items;
                // Unlike kind 2, this branch always drops the first item, so base [a] and items
                // [x] give [x].
                List dropped = CollectionsKt.drop(list7, 1);
                List g04 = CollectionsKt.plus(list9, dropped);
                return new ListValue(g04);
            }
            if (valueTransformer22 instanceof OverrideTransformer) {
                List list10 = ((OverrideTransformer) valueTransformer22).values;
                // The override values replace the base list entirely.
                list10.getClass();
                return new ListValue(list10);
            }
            if (valueTransformer22 instanceof FirstOnlyTransformer) {
                List firstAnnotations4 = CollectionsKt.take(list7, 1);
                firstAnnotations4.getClass();
                return new ListValue(firstAnnotations4);
            }
            if (!(valueTransformer22 instanceof ClearTransformer)) {
                return null;
            }
            // Clearing yields an empty list in this branch.
            List emptyLists2 = CollectionsKt.emptyList();
            emptyLists2.getClass();
            return new ListValue(emptyLists2);
    }
   }

   /**
    * Failures are ignored; nothing is recorded or rethrown.
    */
   public final void onFailure(Exception exc) {
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
