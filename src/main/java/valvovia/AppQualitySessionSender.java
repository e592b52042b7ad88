/*
 * Sends an AppQualitySession by requesting a transport from the provider on every call and
 * scheduling the session on it as one event at default priority. The transport uses JSON encoding
 * and a SessionTransformer bound to this sender.
 */
package valvovia;

public final class AppQualitySessionSender {
    public final TransportProvider transportProvider;

    public AppQualitySessionSender(TransportProvider transportProvider) {
        super();
        this.transportProvider = transportProvider;
    }

    public final void sendSession(AppQualitySession session) {
        // The provider's value is later cast to SessionTransportFactoryImpl, so any other factory
        // type fails with ClassCastException.
        SessionTransportFactory transportFactory = (SessionTransportFactory)this.transportProvider.get();
        SessionTransport transport = ((SessionTransportFactoryImpl)transportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", new TransportEncoding("json"), new SessionTransformer(this));
        transport.schedule(new TransportEvent(null, session, EventPriority.DEFAULT, null), new ThrowHelper(5));
    }
}
