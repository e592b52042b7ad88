/*
 * Contract for a cancellable load that returns one result or throws IOException.
 */
package valvovia;

import java.io.IOException;

public interface ResultLoader {
   void cancel();

   Object load() throws IOException;
}
