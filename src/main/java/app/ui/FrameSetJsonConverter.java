/*
 * Several callbacks share one class, with an int kind set at construction selecting behaviour.
 * apply returns a DayItem's date for kind 0, and for any other kind filters an in-app campaign by
 * message type, giving a one-element list for banner, image-only, modal and card messages and an
 * empty result otherwise. parse builds a ThreadReport from one JSON object, reusing the shared
 * frame parser for each element of the frames array. onCompleted, when enabled, either registers
 * three report feature checks or starts a feature monitor.
 */
package app.ui;

import android.util.JsonReader;

import app.homeblock.CrashReportCallbacks;

import boot.Bootstrap;

import calendar.day.DayItem;
import calendar.day.ErrorReportSender;
import calendar.day.SessionTaskHandler;

import com.facebook.internal.FeatureManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import components.Configuration;
import components.Configurator;

import config.ConfigDefaults;

import encoding.Encoder;

import functions.Executable;
import functions.Mapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import json.ReportJsonTransform;

import mapping.Converter;

import maybe.EmptyResult;

import model.ReadOnlyList;
import model.ThreadReport;

import monitor.FeatureMonitor;

import rx.ListUtils;

import sdk.ExecutorHolder;

import shield.CrashShield;

public final class FrameSetJsonConverter implements Converter, FeatureManager.Callback, Configurator.Listener, ReportJsonTransform.ObjectParser, Mapper, Executable {

    public static final FrameSetJsonConverter KIND_0 = new FrameSetJsonConverter(0);

    public static final FrameSetJsonConverter KIND_1 = new FrameSetJsonConverter(1);

    public static final FrameSetJsonConverter KIND_2 = new FrameSetJsonConverter(2);

    public static final FrameSetJsonConverter KIND_3 = new FrameSetJsonConverter(3);

    public static final FrameSetJsonConverter KIND_4 = new FrameSetJsonConverter(4);

    public static final FrameSetJsonConverter KIND_5 = new FrameSetJsonConverter(5);

    public static final FrameSetJsonConverter KIND_6 = new FrameSetJsonConverter(6);
    public final int kind;

    public FrameSetJsonConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ((DayItem) obj).date;
        }
        // Every kind except 0 casts the argument to a campaign, so a DayItem passed to those kinds
        // fails with ClassCastException.
        CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
        switch (content.y().C()) {
            case BANNER:
            case IMAGE_ONLY:
            case MODAL:
            case CARD:
                return ListUtils.of(content);
            default:
                // Unlisted message types are logged and dropped by returning the empty result
                // instead of a list.
                Bootstrap.log();
                return EmptyResult.INSTANCE;
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        Encoder encoder = ReportJsonTransform.ENCODER;
        ThreadReport.Builder builder = new ThreadReport.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    {
                        // Frames are read in array order and wrapped read-only before being set;
                        // an empty array gives an empty list.
                        ArrayList list = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            list.add(ReportJsonTransform.parseFrame(jsonReader));
                        }
                        jsonReader.endArray();
                        builder.setFrames(new ReadOnlyList<>(list));
                        continue;
                    }
                case "name":
                    builder.setName(jsonReader.nextString());
                    continue;
                case "importance":
                    builder.setImportance(jsonReader.nextInt());
                    continue;
                default:
                    // Any other key is skipped whole, keeping the reader positioned on the next
                    // name.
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
            // Runs only for kind 1, when enabled and the executor holder reports ready; the checks
            // are registered in crash, error, then ANR order.
            if (enabled && ExecutorHolder.isReady()) {
                FeatureManager featureManager = FeatureManager.INSTANCE;
                FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReportCallbacks.CRASH_REPORT);
                FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ErrorReportSender.nonEmptyChecker);
                FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, SessionTaskHandler.sdkVersionReader);
            }
        } else if (enabled) {
            // Kinds other than 1 start the monitor under CrashShield, setting the static enabled
            // flag before start().
            FeatureMonitor featureMonitor = FeatureMonitor.INSTANCE;
            if (!CrashShield.isObjectCrashing(FeatureMonitor.class)) {
                try {
                    FeatureMonitor.enabled = true;
                    featureMonitor.start();
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, FeatureMonitor.class);
                }
            }
        }
    }

    @Override
    public final void onConfigured(Configuration configuration) {
        int i = ConfigDefaults.INITIAL_VALUE;
    }

    @Override
    public final void run() {
        // Does nothing beyond logging through Bootstrap.
        Bootstrap.log();
    }
}
