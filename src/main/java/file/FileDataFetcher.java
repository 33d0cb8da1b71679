/*
 * Wraps one non-null File as a Glide Resource: FileModelLoader's decode builds one for each File
 * model, and get hands back that same file, with size reported as 1 and recycle doing nothing.
 */
package file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/** Resource that holds a {@link File}. */
public final class FileDataFetcher implements Resource {
    public final Object file;

    public FileDataFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }
}
