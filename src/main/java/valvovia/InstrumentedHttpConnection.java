/*
 * Wraps an HttpURLConnection, forwards each call to it and records request and response details
 * into a NetworkMetricBuilder, timed by a PerfTimer. The timer starts on the first connect or on
 * the first call that goes through recordRequestMethod; the -1 sentinels keep the start and the
 * response-initiated time from being recorded twice. Returned streams are wrapped in instrumented
 * streams that receive the same metrics and timer. On IOException, most methods pass the timer and
 * metrics to GeneralUtils.bindAndNotify and rethrow the same exception.
 */
package valvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedHttpConnection
{
    public static final PerfLogger LOGGER;
    /**
     * Holds -1 until the timer has been started for this connection, then the timer's start time
     * in microseconds.
     */
    public long connectTimestamp;
    /**
     * Holds -1 until the first response-code or response-message call, then the elapsed
     * microseconds at that point.
     */
    public long responseTimestamp;
    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metrics;
    public final PerfTimer timer;
    
    public InstrumentedHttpConnection(final HttpURLConnection connection, final PerfTimer timer, final NetworkMetricBuilder metrics) {
        this.connectTimestamp = -1L;
        this.responseTimestamp = -1L;
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is recorded at construction, before any network activity.
        metrics.setUrl(connection.getURL().toString());
    }
    
    public final void connect() throws IOException {
        // Only the first start resets the timer, so a later connect does not move the request
        // start time.
        if (this.connectTimestamp == -1L) {
            this.timer.reset();
            this.metrics.setRequestStartTimeMicros(this.connectTimestamp = this.timer.startMicros);
        }
        try {
            this.connection.connect();
        }
        catch (IOException exception) {
            GeneralUtils.bindAndNotify(this.timer, this.metrics, this.metrics);
            throw exception;
        }
    }
    
    @Override
    public final boolean equals(Object equals) {
        // Equality and hashCode both delegate to the wrapped connection, which keeps them
        // consistent with each other.
        return this.connection.equals(equals);
    }
    
    public final Object getContent() throws IOException {
        final PerfTimer timer = this.timer;
        this.recordRequestMethod();
        // This call sits outside the try, so an IOException thrown here propagates without going
        // through bindAndNotify.
        final int responseCode = this.connection.getResponseCode();
        this.metrics.setHttpResponseCode(responseCode);
        try {
            final Object content = this.connection.getContent();
            // Stream content is returned wrapped, without completing the metric here. For other
            // content types the length and elapsed time are recorded and build() is called before
            // returning.
            if (content instanceof InputStream) {
                this.metrics.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream)content, this.metrics, timer);
            }
            this.metrics.setResponseContentType(this.connection.getContentType());
            this.metrics.setResponseContentLength(this.connection.getContentLength());
            this.metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            this.metrics.build();
            return content;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(timer, this.metrics, this.metrics);
            throw ex;
        }
    }
    
    /**
     * Behaves like getContent, but asks the connection for content matching the given classes.
     * Unlike getContent, a failure of getResponseCode here also happens outside the try.
     */
    public final Object getContentWithTypes(final Class[] array) throws IOException {
        final PerfTimer timer = this.timer;
        this.recordRequestMethod();
        this.metrics.setHttpResponseCode(this.connection.getResponseCode());
        try {
            final Object content = this.connection.getContent((Class[])array);
            if (content instanceof InputStream) {
                this.metrics.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream)content, this.metrics, timer);
            }
            this.metrics.setResponseContentType(this.connection.getContentType());
            this.metrics.setResponseContentLength(this.connection.getContentLength());
            this.metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            this.metrics.build();
            return content;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(timer, this.metrics, this.metrics);
            throw ex;
        }
    }
    
    /**
     * Never throws. A failure to read the response code is only logged, and the method still goes
     * on to fetch the error stream.
     */
    public final InputStream getErrorStream() {
        final HttpURLConnection connection = this.connection;
        final NetworkMetricBuilder metrics = this.metrics;
        this.recordRequestMethod();
        try {
            metrics.setHttpResponseCode(connection.getResponseCode());
        }
        catch (IOException ex) {
            InstrumentedHttpConnection.LOGGER.debug("IOException thrown trying to obtain the response code");
        }
        final InputStream errorStream = connection.getErrorStream();
        if (errorStream != null) {
            // A null error stream (no error body) is returned as null, without a wrapper.
            return (InputStream)new InstrumentedInputStream(errorStream, metrics, this.timer);
        }
        return errorStream;
    }
    
    public final InputStream getInputStream() throws IOException {
        final PerfTimer timer = this.timer;
        this.recordRequestMethod();
        this.metrics.setHttpResponseCode(this.connection.getResponseCode());
        // The response code and content type are recorded before the input stream is opened,
        // outside the try.
        this.metrics.setResponseContentType(this.connection.getContentType());
        try {
            final InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                return (InputStream)new InstrumentedInputStream(inputStream, this.metrics, timer);
            }
            return inputStream;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(timer, this.metrics, this.metrics);
            throw ex;
        }
    }
    
    /**
     * Does not call recordRequestMethod, so opening the output stream first does not start the
     * timer or record the HTTP method.
     */
    public final OutputStream getOutputStream() throws IOException {
        final PerfTimer timer = this.timer;
        final NetworkMetricBuilder metrics = this.metrics;
        try {
            final OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return (OutputStream)new InstrumentedOutputStream(outputStream, metrics, timer);
            }
            return outputStream;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(timer, metrics, metrics);
            throw ex;
        }
    }
    
    public final int getResponseCode() throws IOException {
        this.recordRequestMethod();
        // The time to response initiated is recorded only once, across both getResponseCode and
        // getResponseMessage, measured from the timer start.
        if (this.responseTimestamp == -1L) {
            this.metrics.metric.setTimeToResponseInitiatedMicros(this.responseTimestamp = this.timer.getDurationMicros());
        }
        try {
            final int responseCode = this.connection.getResponseCode();
            this.metrics.setHttpResponseCode(responseCode);
            return responseCode;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(this.timer, this.metrics, this.metrics);
            throw ex;
        }
    }
    
    public final String getResponseMessage() throws IOException {
        final HttpURLConnection connection = this.connection;
        this.recordRequestMethod();
        if (this.responseTimestamp == -1L) {
            this.metrics.metric.setTimeToResponseInitiatedMicros(this.responseTimestamp = this.timer.getDurationMicros());
        }
        try {
            final String responseMessage = connection.getResponseMessage();
            // The response code is fetched after the message, so the metric gets the code even
            // when only the message was requested.
            this.metrics.setHttpResponseCode(connection.getResponseCode());
            return responseMessage;
        }
        catch (IOException ex) {
            GeneralUtils.bindAndNotify(this.timer, this.metrics, this.metrics);
            throw ex;
        }
    }
    
    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }
    
    // Starts the timer on first use and records the HTTP method, defaulting to POST or GET
    public final void recordRequestMethod() {
        // Starts timing here as well, so the metric gets a start time even if connect() was never
        // called explicitly.
        if (this.connectTimestamp == -1L) {
            this.timer.reset();
            this.metrics.setRequestStartTimeMicros(this.connectTimestamp = this.timer.startMicros);
        }
        final HttpURLConnection connection = this.connection;
        final String requestMethod = connection.getRequestMethod();
        if (requestMethod != null) {
            this.metrics.setHttpMethod(requestMethod);
        }
        else if (connection.getDoOutput()) {
            this.metrics.setHttpMethod("POST");
        }
        else {
            this.metrics.setHttpMethod("GET");
        }
    }
    
    @Override
    public final String toString() {
        return this.connection.toString();
    }
    
    static {
        LOGGER = PerfLogger.getInstance();
    }
}
