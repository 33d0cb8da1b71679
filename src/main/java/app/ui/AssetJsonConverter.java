/*
 * Bundles several unrelated callbacks into one class, with the int kind chosen at construction
 * deciding which branch of each method runs. apply either returns a Calendar unchanged, wraps a
 * Throwable in a SynchronizationException and throws it, or reads the value of a ValueSource.
 * parse builds a BinaryImage from one JSON object and does the same for every kind. onCompleted,
 * on an enabled flag, either registers a settings callback and triggers the settings manager, or
 * hands a model loader to a background executor, with both paths guarded by CrashShield.
 */
package app.ui;

import android.util.Base64;
import android.util.JsonReader;

import app.analytics.AppSettingsCallback;
import app.analytics.Preconditions;

import app.model.ModelStoreLoader;

import com.applandeo.materialcalendarview.CalendarView;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import encoding.Encoder;

import executors.BackgroundExecutor;

import functions.Mapper;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

import json.ReportJsonTransform;

import mapping.Converter;

import model.BinaryImage;
import model.ReportEncoding;

import sdk.ExecutorHolder;

import shield.CrashShield;

import sources.ValueSource;

import storage.EventStore;

public final class AssetJsonConverter implements Converter, FeatureManager.Callback, EventStore.Function, ReportJsonTransform.ObjectParser, Mapper {

    public static final AssetJsonConverter KIND_0 = new AssetJsonConverter(0);

    public static final AssetJsonConverter KIND_1 = new AssetJsonConverter(1);

    public static final AssetJsonConverter KIND_2 = new AssetJsonConverter(2);

    public static final AssetJsonConverter KIND_4 = new AssetJsonConverter(4);

    public static final AssetJsonConverter KIND_5 = new AssetJsonConverter(5);
    /**
     * Chooses the branch in apply and onCompleted. In apply, kinds 0 and 3 have their own branches
     * and every other value falls to the ValueSource read.
     */
    public final int kind;

    public AssetJsonConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Calendar calendar = (Calendar) obj;
            int calendarViewValue = CalendarView.j;
            return calendar;
        } else if (i != 3) {
            return ((ValueSource) obj).getValue();
        } else {
            Throwable th = (Throwable) obj;
            int i2 = EventStore.MAX_RETRIES;
            // Kind 3 never returns: the incoming Throwable becomes the cause of the thrown
            // exception.
            throw new SynchronizationException("Timed out while trying to open db.", th);
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        Encoder encoder = ReportJsonTransform.ENCODER;
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    builder.setName(jsonReader.nextString());
                    continue;
                case "size":
                    builder.setSize(jsonReader.nextLong());
                    continue;
                case "uuid":
                    // The uuid is Base64 text decoded with flag 2 (NO_WRAP) and then turned into a
                    // string with the report charset.
                    builder.setUuid(new String(Base64.decode(jsonReader.nextString(), 2), ReportEncoding.charset()));
                    continue;
                case "baseAddress":
                    builder.setBaseAddress(jsonReader.nextLong());
                    continue;
                default:
                    // Unknown keys are skipped whole so the reader stays aligned on the next name;
                    // fields never seen stay at the builder's defaults.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        int i = this.kind;
        if (i == 1) {
            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
            // Runs only for kind 1 with enabled true, and is skipped while CrashShield marks
            // Preconditions as crashing; any throwable is handed to CrashShield instead of
            // propagating.
            if (enabled && !CrashShield.isObjectCrashing(Preconditions.class)) {
                try {
                    FetchedAppSettingsManager fetchedAppSettingsManager = FetchedAppSettingsManager.INSTANCE;
                    AppSettingsCallback callback = new AppSettingsCallback();
                    // The callback goes into the manager's list e before c() runs, so it is
                    // already registered when c() executes.
                    FetchedAppSettingsManager.e.add(callback);
                    FetchedAppSettingsManager.c();
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, Preconditions.class);
                }
            }
        } else if (enabled) {
            // Every kind other than 1 reaches here; with enabled true it queues the model loader
            // on the background executor under a CrashShield guard keyed on ModelManager.
            ModelManager modelManager = ModelManager.INSTANCE;
            if (!CrashShield.isObjectCrashing(ModelManager.class)) {
                try {
                    BackgroundExecutor.execute(ModelStoreLoader.instance);
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, ModelManager.class);
                }
            }
        }
    }
}
