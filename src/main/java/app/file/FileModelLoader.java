/*
 * Decoder that accepts every file and wraps it unchanged in a FileFetcher. It reads no content and
 * ignores width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;

import app.options.Options;
import app.options.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileFetcher(file);
    }
}
