/*
 * FileIo subclass whose two constructors both pass 0 to the parent. Its static helper walks a file
 * tree in the given direction using kotlin.io.
 */
package valvovia;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

public class FileWalkFactory extends FileIo {
   public FileWalkFactory() {
      super(0);
   }

   public static final FileTreeWalk walk(File file, FileWalkDirection direction) {
      direction.getClass();
      return FilesKt.walk(file, direction);
   }

   public FileWalkFactory(int flags) {
      super(0);
   }
}
