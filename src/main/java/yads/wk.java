package yads;

/**
 * The minified SDK class that nsk's DeferredAction takes as its default target: written from that
 * caller, which hands it one int.
 */
public interface wk {
    void a(int value);
}
