/*
 * Implements an ad request handler that holds the platform state setter, a session handler built
 * around itself and an empty request queue. Sending runs its work inside a coroutine scope.
 */
package valvovia;

import kotlin.Unit;

import nsk.ads.sdk.library.networking.CoroutineTask;

public final class AdRequestSender implements AdRequestHandler {
   public final StateSetter adPlatform;
   public final SessionHandler sessionHandler;
   public final RequestQueue requestQueue;

   public AdRequestSender(StateSetter adPlatform) {
      this.adPlatform = adPlatform;
      this.sessionHandler = new SessionHandler(this);
      this.requestQueue = new RequestQueue();
   }

   @Override
   public final Object sendRequest(MutexHolder mutex, CoroutineTask task, SuspendContinuation continuation) {
      Object result = DurationConverter.coroutineScope(new CoroutineTask(this, mutex, task, null, 17), continuation);
      // The suspension marker is passed back unchanged so the caller suspends. Any finished result
      // becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
