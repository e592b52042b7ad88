/*
 * Pseudo-random source whose 48-bit seed is advanced with compare-and-set; GLOBAL is seeded from
 * SecureRandom and a random UUID when the class loads.
 */
package valvovia;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SeededRandom {
    public static final SeededRandom GLOBAL;
    public final UUID uuid;
    public final AtomicLong seed;

    static {
        // Disk reads are allowed while seeding, and the previous policy is restored in finally
        // even if seeding throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            UUID uuidRandomUUID = UUID.randomUUID();
            GLOBAL = new SeededRandom(new SecureRandom().nextLong(), uuidRandomUUID);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    public SeededRandom(long initialSeed, UUID uuid) {
        this.uuid = uuid;
        // The seed is scrambled with the multiplier and cut to 48 bits.
        this.seed = new AtomicLong((initialSeed ^ 25214903917L) & 281474976710655L);
    }

    // Advances the 48-bit linear congruential generator twice and joins the two upper halves.
    public final long nextLong2() {
        long current;
        long next;
        do {
            current = this.seed.get();
            next = ((current * 25214903917L) + 11) & 281474976710655L;
        } while (!this.seed.compareAndSet(current, ((next * 25214903917L) + 11) & 281474976710655L));
        return (((long) (int) (next >>> 16)) << 32) + ((int) ((((next * 25214903917L) + 11) & 281474976710655L) >>> 16));
    }
}
