/*
 * Holds a File given at construction, rejecting null through getClass, while subclasses define
 * getFile.
 */
package valvovia;

import java.io.File;

public abstract class FileHolder {
   public final File file;

   public abstract File getFile();

   public FileHolder(final File file) {
      super();
      file.getClass();
      this.file = file;
   }
}
