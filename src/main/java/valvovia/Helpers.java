/*
 * Collects small static helpers: string concatenation in fixed orders, simple arithmetic,
 * recording values into a GroupComposer, building exceptions for callers to throw, and writing map
 * entries through a Sentry ObjectWriter. None keeps state of its own; each result depends only on
 * its arguments, several of which it mutates.
 */
package valvovia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.KotlinNothingValueException;

public abstract class Helpers implements Callback {
    public static void seekAfterFlush(CanvasWrapper canvas, long position) {
        canvas.getBuffer().flush();
        canvas.seekTo(position);
        return;
    }

    public static void writeBooleans(GroupComposer composer, boolean first, boolean second, boolean third) {
        composer.recordBoolean(first);
        composer.recordBoolean(second);
        composer.recordBoolean(third);
        return;
    }

    public static int sum4(int first, int second, int third, int fourth) {
        // int addition wraps on overflow, so Integer.MAX_VALUE plus 1 plus 0 plus 0 gives
        // Integer.MIN_VALUE.
        return first + second + third + fourth;
    }

    public static float lerp(float value, float start, float scale, float offset) {
        // Shifts value by start, scales it, then adds offset; for example lerp(5, 1, 2, 3) = (5 -
        // 1) * 2 + 3 = 11.
        return (value - start) * scale + offset;
    }

    public static int scaledOffset(int value, int start, int divisor, int offset) {
        // Integer division truncates toward zero: scaledOffset(7, 1, 4, 10) = 6 / 4 + 10 = 11, and
        // scaledOffset(0, 3, 2, 10) = -3 / 2 + 10 = 9. A divisor of 0 throws ArithmeticException.
        return ((value - start) / divisor) + offset;
    }

    public static ClassCastException classCastAt(int index, ArrayList list) {
        // Only the element's class is touched, so a null element throws NullPointerException
        // instead of yielding the exception, and an index out of range throws from list.get.
        Object element = list.get(index);
        element.getClass();
        // The ClassCastException carries no message; the caller decides whether to throw it.
        return new ClassCastException();
    }

    public static ClassCastException classCastOf(Object value) {
        value.getClass();
        return new ClassCastException();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String concatList(final String prefix, final String suffix, final List list) {
        // The list is appended through its toString, so prefix "x=", list [a, b] and suffix ";"
        // give "x=[a, b];".
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    public static String appendIntChar(StringBuilder stringBuilder, int intVal, char suffix) {
        // These append helpers modify the builder passed in and also return its whole text.
        stringBuilder.append(intVal);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendLongChar(StringBuilder stringBuilder, long longVal, char suffix) {
        stringBuilder.append(longVal);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String prependTo(StringBuilder stringBuilder, String prefix) {
        // Unlike the helpers around it, this one leaves the given builder unchanged and places its
        // text after prefix.
        return new StringBuilder(prefix).append(stringBuilder).toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String arg0, String arg1) {
        stringBuilder.append(arg0);
        stringBuilder.append(arg1);
        return stringBuilder.toString();
    }

    public static String appendThree(StringBuilder stringBuilder, String arg0, String arg1, String arg2) {
        stringBuilder.append(arg0);
        stringBuilder.append(arg1);
        stringBuilder.append(arg2);
        return stringBuilder.toString();
    }

    public static String appendList(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendBool(StringBuilder stringBuilder, boolean flag, String suffix) {
        stringBuilder.append(flag);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static StringBuilder buildWithInt(int value, String arg0, String arg1, String arg2, String arg3) {
        // The int goes between the third and fourth strings, so (7, "a", "b", "c", "d") builds
        // "abc7d".
        return new StringBuilder(arg0).append(arg1).append(arg2).append(value).append(arg3);
    }

    public static StringBuilder newBuilder3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilder5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static KotlinNothingValueException unreachableError(String message) {
        // AssertUtils.fail runs first; the returned exception is reached only if that call
        // returns.
        AssertUtils.fail(message);
        return new KotlinNothingValueException();
    }

    public static void requireAll(int a, int b, int c, int d, int e) {
        LogTags.validate(a);
        LogTags.validate(b);
        LogTags.validate(c);
        LogTags.validate(d);
        LogTags.validate(e);
        return;
    }

    public static void logMessage(int arg0, String number, String prefix) {
        // The log text is number followed by arg0, so (5, "n=", tag) logs "n=5" under tag.
        Logger2.log(prefix, new StringBuilder(number).append(arg0).toString());
        return;
    }

    public static void invokeAndWrite(int value, ComposableContent content, GroupComposer composer, boolean flag) {
        content.invoke(composer, Integer.valueOf(value));
        composer.recordBoolean(flag);
        return;
    }

    public static void writeSubmessage(int key, GroupComposer composer, int index, LayoutNodeSetter2 setter) {
        composer.startGroup(key);
        composer.apply(index, setter);
        return;
    }

    public static void appendSandwich(StringBuilder builder, String prefix, long num, String suffix) {
        builder.append(prefix);
        builder.append(num);
        builder.append(suffix);
        return;
    }

    public static void appendAll3(StringBuilder builder, String arg1, String arg2, String arg3) {
        builder.append(arg1);
        builder.append(arg2);
        builder.append(arg3);
        return;
    }

    public static void writeMapEntry(HashMap map, String key, io.sentry.ObjectWriter writer, String name, io.sentry.ILogger logger) throws IOException {
        // A missing key gives a null value, which is still written under name.
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
        return;
    }

    public static void writeConcurrentMapEntry(ConcurrentHashMap map, String key, io.sentry.ObjectWriter writer, String name, io.sentry.ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
        return;
    }
}
