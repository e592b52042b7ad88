package yads;

/** The minified SDK class that AdBreak holds as the break's tracker; AdBreak uses no member of it. */
public final class q00 {
}
