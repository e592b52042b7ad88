package valvovia;

import java.io.File;

import kotlin.io.FileWalkDirection;

public class FileWalkFactory extends FileIo {
   public FileWalkFactory() {
      super(0);
   }

   public static final FileWalkSequence walk(File file, FileWalkDirection direction) {
      direction.getClass();
      return new FileWalkSequence(file, direction, null, null, null, 0, 32, null);
   }

   public FileWalkFactory(int flags) {
      super(0);
   }
}
