package yads;

/** The minified SDK class that AdBreak holds as the break's timing (position); AdBreak uses no member of it. */
public final class ov2 {
}
