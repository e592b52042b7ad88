/*
 * Abstract FileHolder subtype that only passes its file to the superclass.
 */
package valvovia;

import java.io.File;

public abstract class FileBackedStore extends FileHolder {
    public FileBackedStore(File file) {
        super(file);
    }
}
