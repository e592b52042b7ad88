/*
 * Reads an object from a file, writes an object, and reports the object's class.
 */
package valvovia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileObjectSerializer {
    Object read(File file) throws FileNotFoundException;

    void write(Object obj) throws IOException;

    Class getObjectClass();
}
