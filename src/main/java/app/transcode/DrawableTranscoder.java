/*
 * Serves two roles, chosen by the constructor. In the first, it is a drawable transcoder built
 * from a bitmap pool and two delegate transcoders, and transcode dispatches on the drawable's
 * runtime type. In the second, it is a logger adapter whose log methods all append a record to a
 * shared queue. Calling a method of the role that was not constructed casts the fields wrongly and
 * throws ClassCastException.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;

import java.util.Queue;

import org.slf4j.event.Level;

import s3.j;

import z3.e_2;

public final class DrawableTranscoder implements ResourceTranscoder, lx.b_2 {
    // Each field holds transcoder state or logger state, depending on the constructor used.
    public Object poolOrName;
    public Object bitmapTranscoderOrLogger;
    public Object gifTranscoderOrQueue;

    /**
     * Transcoder role: the pool and the two delegates fill the three fields in order.
     */
    public DrawableTranscoder(t3.d_2 bitmapPool, ResourceTranscoder resourceTranscoder, ResourceTranscoder resourceTranscoder2) {
        this.poolOrName = bitmapPool;
        this.bitmapTranscoderOrLogger = resourceTranscoder;
        this.gifTranscoderOrQueue = resourceTranscoder2;
    }

    @Override
    public j transcode(j toTranscode, q3.d_2 options) {
        Object obj = toTranscode.get();
        // A BitmapDrawable has its bitmap wrapped together with the pool via e_2.e, and that
        // wrapper goes to the first delegate.
        if (obj instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.bitmapTranscoderOrLogger).transcode(e_2.e(((BitmapDrawable) obj).getBitmap(), (t3.d_2) this.poolOrName), options);
        }
        // A d4.c_2 value is not unwrapped; the whole resource is handed to the second delegate.
        if (obj instanceof d4.c_2) {
            return ((ResourceTranscoder) this.gifTranscoderOrQueue).transcode(toTranscode, options);
        }
        // Any other drawable type yields null, so callers must handle a missing result.
        return null;
    }

    /**
     * Logger role: poolOrName takes the logger's a value, which getName later casts to String.
     */
    public DrawableTranscoder(nx.a_2 logger, Queue queue) {
        this.bitmapTranscoderOrLogger = logger;
        this.poolOrName = logger.a;
        this.gifTranscoderOrQueue = queue;
    }

    @Override
    public final void b(String message, Throwable throwable) {
        Level level = Level.WARN;
        enqueueRecord();
    }

    @Override
    public final void c(Throwable throwable) {
        Level level = Level.TRACE;
        enqueueRecord();
    }

    @Override
    public final void d() {
        Level level = Level.DEBUG;
        enqueueRecord();
    }

    /**
     * Creates a fresh record, points its a field at the logger, and appends it to the queue.
     * Capacity and thread safety depend on the Queue supplied.
     */
    public final void enqueueRecord() {
        mx.b_2 record = new mx.b_2();
        System.currentTimeMillis();
        record.a = (nx.a_2) this.bitmapTranscoderOrLogger;
        Thread.currentThread().getName();
        ((Queue) this.gifTranscoderOrQueue).add(record);
    }

    @Override
    public final String getName() {
        // Throws ClassCastException if called on a transcoder-role instance, where this field
        // holds the pool.
        return (String) this.poolOrName;
    }

    @Override
    public final void info(String msg) {
        Level level = Level.INFO;
        enqueueRecord();
    }

    @Override
    public final void warn(String msg) {
        Level level = Level.WARN;
        enqueueRecord();
    }
}
