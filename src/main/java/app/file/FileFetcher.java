/*
 * Wraps a File as a Glide resource that returns the same file, with nothing to release and a fixed
 * size of 1.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements Resource {

    public final Object file;


    public FileFetcher(File file) {
        // A null file fails here at once.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }


    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public void recycle() {

    }

    @Override
    public final int getSize() {
        return 1;
    }
}
