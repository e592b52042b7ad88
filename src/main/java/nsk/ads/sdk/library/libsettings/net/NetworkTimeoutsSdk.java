package nsk.ads.sdk.library.libsettings.net;

import android.os.Bundle;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * The connect, write and read timeouts of the SDK's HTTP client, each with its time unit. Fixed
 * once built.
 */
public class NetworkTimeoutsSdk implements Serializable {

    public static final String TIME_UNIT_CONNECT = "timeUnitConnect";

    public static final String TIME_UNIT_WRITE = "timeUnitWrite";

    public static final String TIME_UNIT_READ = "timeUnitRead";

    public static final String CONNECT_TIMEOUT = "connectTimeout";

    public static final String WRITE_TIMEOUT = "writeTimeout";

    public static final String READ_TIMEOUT = "readTimeout";

    private final TimeUnit timeUnitConnect;

    private final TimeUnit timeUnitWrite;

    private final TimeUnit timeUnitRead;

    private final int connectTimeout;

    private final int writeTimeout;

    private final int readTimeout;

    public NetworkTimeoutsSdk(TimeUnit timeUnitConnect, TimeUnit timeUnitWrite, TimeUnit timeUnitRead,
                              int connectTimeout, int writeTimeout, int readTimeout) {
        this.timeUnitConnect = timeUnitConnect;
        this.timeUnitWrite = timeUnitWrite;
        this.timeUnitRead = timeUnitRead;
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * A missing or unknown unit reads as milliseconds, and a missing timeout as 0.
     */
    public NetworkTimeoutsSdk(Bundle bundle) {
        this(unit(bundle.getString(TIME_UNIT_CONNECT)), unit(bundle.getString(TIME_UNIT_WRITE)),
                unit(bundle.getString(TIME_UNIT_READ)), bundle.getInt(CONNECT_TIMEOUT),
                bundle.getInt(WRITE_TIMEOUT), bundle.getInt(READ_TIMEOUT));
    }

    private static TimeUnit unit(String name) {
        if (name == null) {
            return TimeUnit.MILLISECONDS;
        }
        try {
            return TimeUnit.valueOf(name);
        } catch (IllegalArgumentException ex) {
            return TimeUnit.MILLISECONDS;
        }
    }

    public TimeUnit getTimeUnitConnect() {
        return timeUnitConnect;
    }

    public TimeUnit getTimeUnitWrite() {
        return timeUnitWrite;
    }

    public TimeUnit getTimeUnitRead() {
        return timeUnitRead;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
