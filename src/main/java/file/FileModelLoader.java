package file;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a {@link File} into a resource that simply holds the file, without any
 * additional processing.
 */
public final class FileModelLoader implements ResourceDecoder {
    /**
     * The model is cast to File without a check, so any other type throws ClassCastException here;
     * width, height and options are not used.
     */
    @Override
    public final Resource decode(Object model, int width, int height, Options options) throws IOException {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    // Every file is accepted.
    @Override
    public final boolean handles(Object model, Options options) throws IOException {

        // The cast runs before the unconditional true, so a model that is not a File throws
        // ClassCastException instead of being accepted.
        File file = (File) model;
        return true;
    }
}
