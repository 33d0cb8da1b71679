package file;

import java.io.File;
import java.io.IOException;

import q3.d_2;
import q3.e_2;

import s3.j;

/**
 * Turns a {@link File} into a resource that simply holds the file, without any
 * additional processing.
 */
public final class FileModelLoader implements e_2 {
    /**
     * The model is cast to File without a check, so any other type throws ClassCastException here;
     * width, height and options are not used.
     */
    @Override
    public final j a(Object model, int width, int height, d_2 options) throws IOException {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    // Every file is accepted.
    @Override
    public final boolean b(Object model, d_2 options) throws IOException {
        // The cast runs before the unconditional true, so a model that is not a File throws
        // ClassCastException instead of being accepted.
        File file = (File) model;
        return true;
    }
}
