/*
 * A mutable bag of media format fields. The no-argument constructor sets most numeric fields to
 * -1, base to Long.MAX_VALUE, volume to 1.0, code to 1, margin and index to 0, and flags to
 * StorageKey.instance. Fields not named there, such as the strings, data and selected, keep Java
 * defaults.
 */
package valvovia;

import java.util.List;

public final class MediaFormatBuilder {
    public byte[] data;
    public ParcelableRecord header;
    public int attempts;
    public int sessionId;
    public String name;
    public String uid;
    public String tag;
    public int flagsRaw;
    public int mode;
    public String description;
    public PacketEntries packets;
    public String source;
    public String category;
    public String format;
    public List buffers;
    public KeyInfo key;
    public boolean selected;
    public int capacity;
    public FlagFactory flags;
    public int interval;
    public int deadline;
    public int maxRetries;
    public int priority;
    public long base;
    public int channel;
    public int fps;
    public int span;
    public int offset;
    public float scale;
    public float volume;
    public int depth;
    public int rate;
    public int count;
    public int level;
    public int size;
    public int delay;
    public int code;
    public int stride;
    public int step;
    public int margin;
    public int index;

    public MediaFormatBuilder() {
        FlagDefaults defaults = FlagFactory.defaults;
        this.flags = StorageKey.instance;
        this.interval = -1;
        this.deadline = -1;
        this.maxRetries = -1;
        this.priority = -1;
        this.base = Long.MAX_VALUE;
        this.channel = -1;
        this.fps = -1;
        this.span = -1;
        this.offset = -1;
        this.scale = -1.0F;
        this.volume = 1.0F;
        this.depth = -1;
        this.rate = -1;
        this.count = -1;
        this.level = -1;
        this.size = -1;
        this.delay = -1;
        this.code = 1;
        this.stride = -1;
        this.step = -1;
        this.margin = 0;
        this.index = 0;
    }

    /**
     * Sets nothing, so every field keeps its Java default: for example volume 0.0 rather than 1.0,
     * code 0 rather than 1, base 0 rather than Long.MAX_VALUE, and flags null.
     */
    public MediaFormatBuilder(int i) {}
}
