/*
 * Callbacks for walkTree: one before and one after each directory, and visitFile for each
 * non-directory entry.
 */
package util2;

import java.io.File;

public interface FileVisitor {
    void visitFile(File file);

    void preVisitDirectory(File dir);

    void postVisitDirectory(File dir);
}
