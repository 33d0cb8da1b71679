/*
 * One class, switched on an int kind set at construction, serves as row reader, list wrapper,
 * error mapper, frame parser and feature-enable callback. apply reads a DayItem's date, reads the
 * first column of a cursor's next row, wraps a list in an IterableSource, or maps a Throwable to a
 * completed result. parse delegates to the shared frame parser for every kind, and onCompleted
 * either starts a feature tracker or sets a static enable flag.
 */
package app.ui;

import android.database.Cursor;
import android.util.JsonReader;

import calendar.day.DayItem;

import com.facebook.internal.FeatureManager;

import completion.CompletedResult;

import functions.Mapper;

import java.util.List;
import java.util.Objects;

import json.ReportJsonTransform;

import mapping.Converter;

import sdk.ExecutorHolder;

import shield.CrashShield;

import storage.EventStore;

import streams.IterableSource;

import tracker.FeatureTracker;

public final class CursorAndListConverter implements Converter, FeatureManager.Callback, EventStore.Function, ReportJsonTransform.ObjectParser, Mapper {

    public static final CursorAndListConverter KIND_0 = new CursorAndListConverter(0);

    public static final CursorAndListConverter KIND_1 = new CursorAndListConverter(1);

    public static final CursorAndListConverter KIND_2 = new CursorAndListConverter(2);

    public static final CursorAndListConverter KIND_3 = new CursorAndListConverter(3);

    public static final CursorAndListConverter KIND_4 = new CursorAndListConverter(4);

    public static final CursorAndListConverter KIND_6 = new CursorAndListConverter(6);

    public static final CursorAndListConverter KIND_7 = new CursorAndListConverter(7);
    public final int kind;

    public CursorAndListConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ((DayItem) obj).date;
        }
        if (i == 3) {
            Cursor cursor = (Cursor) obj;
            int i2 = EventStore.MAX_RETRIES;
            // moveToNext advances from the cursor's current position, so a fresh cursor yields its
            // first row; with no row left, kind 3 returns 0L while kind 4 returns null.
            if (cursor.moveToNext()) {
                return Long.valueOf(cursor.getLong(0));
            }
            return 0L;
        } else if (i == 4) {
            Cursor cursor2 = (Cursor) obj;
            int i3 = EventStore.MAX_RETRIES;
            if (!cursor2.moveToNext()) {
                return null;
            }
            return Long.valueOf(cursor2.getLong(0));
        } else if (i == 6) {
            List list = (List) obj;
            Objects.requireNonNull(list, "source is null");
            return new IterableSource<>(list);
        } else {
            Throwable th = (Throwable) obj;
            return CompletedResult.INSTANCE;
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonTransform.parseFrame(jsonReader);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        int i = this.kind;
        if (i != 1) {
            if (enabled) {
                FeatureTracker featureTracker = FeatureTracker.INSTANCE;
                if (!CrashShield.isObjectCrashing(FeatureTracker.class)) {
                    try {
                        // The static flag is set before start() is called, and both sit inside the
                        // CrashShield guard so a throw is reported rather than propagated.
                        FeatureTracker.enabled = true;
                        featureTracker.start();
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, FeatureTracker.class);
                    }
                }
            }
        } else {
            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
            if (enabled) {
                // Only ever set to true here; a false flag leaves the earlier value in place.
                ExecutorHolder.featureEnabled = true;
            }
        }
    }
}
