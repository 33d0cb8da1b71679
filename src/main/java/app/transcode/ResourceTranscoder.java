package app.transcode;

import q3.d_2;

import s3.j;

/**
 * Converts a resource of type Z into one of type R; options are passed through to the conversion.
 */
public interface ResourceTranscoder<Z, R> {
    j<R> transcode(j<Z> toTranscode, d_2 options);
}
