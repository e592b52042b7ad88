package yads;

/** The minified SDK class that AdBreak holds as the break's ad settings; AdBreak uses no member of it. */
public final class v2 {
}
