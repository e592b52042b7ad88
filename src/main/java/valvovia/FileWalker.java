/*
 * Lazy iterator with two modes picked by the constructor. Mode 0 yields each element of a source
 * iterator once, dropping repeats with a HashSet. Mode 1 walks a file tree using a stack of nodes,
 * following a walk direction and a maximum depth. Each computeNext call either supplies one value
 * through setNext or ends the iteration with done.
 */
package valvovia;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;

public final class FileWalker extends BaseIterator {
    public final int variant;
    public final Object options;
    public final Object source;

    /**
     * A start that is a directory gets a directory node and a plain file gets a single-file node.
     * A start that is neither, such as a missing path, ends the iteration at once.
     */
    public FileWalker(FileWalkOptions walkOptions) {
        super(0);
        this.variant = 1;
        this.options = walkOptions;
        this.source = new ArrayDeque();
        File start = walkOptions.start;
        if (start.isDirectory()) {
            ((ArrayDeque) this.source).push(nodeFor(start));
        } else if (start.isFile()) {
            ((ArrayDeque) this.source).push(new SingleFileNode(start));
        } else {
            done();
        }
    }

    /**
     * The marker argument only selects this overload. The seen-set starts empty and the iterator
     * must be non-null.
     */
    public FileWalker(Iterator iterator, ConstructorMarker marker) {
        super(0);
        this.variant = 0;
        iterator.getClass();
        this.source = iterator;
        this.options = new HashSet();
    }

    @Override
    public final void computeNext() {
        switch (this.variant) {
            case 0:
                Iterator itIterator = (Iterator) this.source;
                while (itIterator.hasNext()) {
                    Object next = itIterator.next();
                    // add returns false for an element already seen, so repeats are skipped. The
                    // set keeps every distinct element for the iterator's lifetime.
                    if (((HashSet) this.options).add(next)) {
                        setNext(next);
                        return;
                    }
                }
                done();
                return;
            default:
                ArrayDeque arrayDeque = (ArrayDeque) this.source;
                File file;
                while (true) {
                    // Peeks at the top node. A node whose getFile returns null is popped, and the
                    // walk resumes with its parent.
                    FileHolder fileTreeWalkNode = (FileHolder) arrayDeque.peek();
                    if (fileTreeWalkNode == null) {
                        file = null;
                        break;
                    }
                    file = fileTreeWalkNode.getFile();
                    if (file == null) {
                        arrayDeque.pop();
                        continue;
                    }
                    // Stop at the node itself, at plain files and once the depth limit is reached
                    if (file.equals(fileTreeWalkNode.file) || !file.isDirectory() || arrayDeque.size() >= ((FileWalkOptions) this.options).maxDepth) {
                        break;
                    }
                    // Descends by pushing a node for the subdirectory and looping again. Example:
                    // with maxDepth 1 and one node on the stack, a subdirectory is returned itself
                    // but not entered.
                    arrayDeque.push(nodeFor(file));
                }
                if (file != null) {
                    setNext(file);
                } else {
                    done();
                }
                return;
        }
    }

    /**
     * Creates a top-down or bottom-up node for the directory according to the options. Any other
     * direction reaches Failures.noWhenBranch.
     */
    public FileNode nodeFor(File root) {
        FileWalkDirection direction = ((FileWalkOptions) this.options).direction;
        switch (direction) {
            case TOP_DOWN:
                return new TopDownNode(this, root);
            case BOTTOM_UP:
                return new BottomUpNode(this, root);
            default:
                Failures.noWhenBranch();
                return null;
        }
    }
}
