package valvovia;

/** Base of the file helpers (FileIo and the classes built on it); it holds no state. */
public class FileIoBase {
    public FileIoBase(int flags) {
    }
}
