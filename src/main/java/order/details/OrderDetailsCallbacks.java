/*
 * One class implements several unrelated callback interfaces, and each method casts the single
 * shared target to the type that callback needs. Calling a method whose cast does not match the
 * target throws ClassCastException, so each instance serves only the callback its target fits.
 * Method b filters an in-app campaign by its time window, and d wires an analytics listener into a
 * crash-reporting proxy. Method then releases a latch, and c parses a binary tensor file into a
 * model and hands it to each slave with its rule file. onActionSelected forwards speed-dial
 * choices to the fragment, and apply chains a lookup.
 */
package order.details;

import android.util.Log;

import androidx.lifecycle.l0_2;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.facebook.appevents.ml.ModelManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import kotlin.jvm.internal.Intrinsics;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import vi.g0;
import vi.t0_2;
import vi.u0_2;

public final class OrderDetailsCallbacks implements SpeedDialView.OnActionSelectedListener, e9.h_2.a_2, aj.a_2.a_3, pe.c_2, fo.d_2, fo.c_2 {
    /**
     * The object each method casts to its own type; its real class decides which methods can be
     * called.
     */
    public final Object target;

    public OrderDetailsCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean b(Object obj) {
        g0 manager = (g0) this.target;
        CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) obj;
        // When manager.k.b is set, every campaign passes and no time check runs.
        if (!manager.k.b) {
            yi.a_2 clock = manager.d;
            // Only vanilla and experimental payloads carry a time window; any other payload case
            // is rejected.
            boolean isVanilla = thickContent.C().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD);
            long start;
            long end;
            if (isVanilla) {
                start = thickContent.F().B();
                end = thickContent.F().y();
            } else if (thickContent.C().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                start = thickContent.A().B();
                end = thickContent.A().y();
            } else {
                return false;
            }
            long now = clock.now();
            // The window is exclusive at both ends. With start 100 and end 200, a now of 100 or
            // 200 rejects, while 150 accepts.
            if (now <= start || now >= end) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d(aj.b_2 provider) {
        lh.a_2 proxy = (lh.a_2) this.target;
        Objects.requireNonNull(proxy);
        Log.isLoggable("FirebaseCrashlytics", 3);
        fh.a_2 analytics = (fh.a_2) provider.get();
        nh.e_2 eventLogger = new nh.e_2(analytics);
        lh.b_2 listener = new lh.b_2();
        // Registration is tried under the name clx first, and under crash only if that returns
        // null. The update warning is logged only when the crash fallback succeeds.
        fh.a_2.a_3 handle = analytics.c("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = analytics.c("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            nh.d_2 breadcrumbReceiver = new nh.d_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            nh.c_2 blockingLogger = new nh.c_2(eventLogger);
            // The swap runs under the proxy's lock, so the handlers already held in proxy.d are
            // passed to the new receiver before it replaces proxy.c.
            synchronized (proxy) {
                for (oh.a_2 handler : (ArrayList<oh.a_2>) proxy.d) {
                    breadcrumbReceiver.a(handler);
                }
                listener.b(breadcrumbReceiver);
                listener.c(blockingLogger);
                proxy.c = breadcrumbReceiver;
                proxy.b = blockingLogger;
            }
            return;
        }
        // Reached only when both registration attempts returned null.
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object then(pe.j task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = ph.l0_2.a;
        // Releases one count of the latch. The task's result and any failure are ignored, and null
        // is returned.
        latch.countDown();
        return null;
    }

    @Override
    public final void c(File file) {
        // The target here is the list of slaves that each receive the loaded model.
        List slaves = (List) this.target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        f9.b_2.a_2 companion = f9.b_2.m;
        HashMap map;
        parsed:
        {
            // When mb.a_2.b returns true for f9.g_2, the file is not read and map ends up null.
            if (!mb.a_2.b(f9.g_2.class)) {
                try {
                    InputStream inputStream = new FileInputStream(file);
                    // available() serves as the file length, so the whole file is read into memory
                    // in one readFully.
                    int available = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // The expected layout is a 4-byte little-endian header length, then a JSON
                    // header of that many bytes, then float data. For example, a header length of
                    // 20 puts the JSON at bytes 4 to 23, and the first tensor starts at offset 24.
                    if (available >= 4) {
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = headerBuffer.getInt();
                        int offset = headerLength + 4;
                        // If the declared header runs past the file, parsing stops and map stays
                        // null.
                        if (available >= offset) {
                            JSONObject header = new JSONObject(new String(bytes, 4, headerLength, rr.a_2.b));
                            // For an empty header object, names() returns null, so the next line
                            // throws and the catch leaves map null.
                            JSONArray names = header.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            int last = count - 1;
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    int next = index + 1;
                                    keys[index] = names.getString(index);
                                    if (next > last) {
                                        break;
                                    } else {
                                        index = next;
                                    }
                                }
                            }
                            // Tensor blocks are consumed in sorted key order, so the file must
                            // store them in that order, not in header order.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            map = new HashMap();
                            int keyIndex = 0;
                            while (true) {
                                if (keyIndex >= count) {
                                    // Only this exit keeps the filled map; every other path falls
                                    // through to the map = null assignment below.
                                    break parsed;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = header.getJSONArray(key);
                                int[] shape = new int[shapeArray.length()];
                                int lastDim = shape.length - 1;
                                int size = 1;
                                if (lastDim >= 0) {
                                    int dim = 0;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        shape[dim] = shapeArray.getInt(dim);
                                        // The size is the product of the dimensions. Shape [2,3]
                                        // gives 6 floats, or 24 bytes, and an empty shape gives
                                        // size 1.
                                        size *= shape[dim];
                                        if (nextDim > lastDim) {
                                            break;
                                        } else {
                                            dim = nextDim;
                                        }
                                    }
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // tensor data runs past the end of the file
                                if (end > available) {
                                    // Breaking here falls through to map = null, so one truncated
                                    // tensor discards every tensor parsed so far, not just this
                                    // key.
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                f9.a_2 tensor = new f9.a_2(shape);
                                // Copies size floats, read little-endian, into the tensor's array
                                // c.
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size);
                                map.put(key, tensor);
                                // The next tensor's data begins right after this one.
                                offset = end;
                            }
                        }
                    }
                } catch (Exception unused) {
                } catch (Throwable th) {
                    mb.a_2.a(th, f9.g_2.class);
                }
            }
            map = null;
        }
        HashMap renamed;
        remapped:
        {
            invalid:
            {
                if (map != null) {
                    renamed = new HashMap();
                    Map keyMapping;
                    if (!mb.a_2.b(f9.b_2.class)) {
                        try {
                            keyMapping = f9.b_2.n;
                        } catch (Throwable th) {
                            mb.a_2.a(th, f9.b_2.class);
                            keyMapping = null;
                        }
                    } else {
                        keyMapping = null;
                    }
                    // Keys found in the mapping f9.b_2.n are renamed, and keys absent from it keep
                    // their own name.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (keyMapping.containsKey(entry.getKey())) {
                            key = (String) keyMapping.get(entry.getKey());
                            // A key whose mapped name is null discards the whole renamed map, not
                            // just that entry.
                            if (key == null) {
                                break invalid;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break remapped;
                }
            }
            renamed = null;
        }
        f9.b_2 model = null;
        if (renamed != null) {
            try {
                // A failure to build the model leaves it null, so no slave is notified.
                model = new f9.b_2(renamed, null);
            } catch (Exception unused2) {
            }
        }
        if (model != null) {
            for (ModelManager.a_2 slave : (List<ModelManager.a_2>) slaves) {
                // The rule file name is built by l0_2.h from slave.a, an underscore, slave.d and
                // the suffix _rule.
                String ruleFileName = l0_2.h(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                String ruleUrl = slave.c;
                f9.e_2 callback = new f9.e_2(slave, model);
                File ruleFile = new File(f9.g_2.a(), ruleFileName);
                // The rule is downloaded only when a URL is given and no local copy exists.
                // Otherwise the callback gets the local file directly, whether or not it exists.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new e9.h_2(ruleUrl, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.c(ruleFile);
                }
            }
        }
    }

    @Override
    public final boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
        // Passes the chosen item to the fragment and always returns false.
        OrderDetailsFragment.onSpeedDialAction((OrderDetailsFragment) this.target, speedDialActionItem);
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        u0_2 owner = (u0_2) this.target;
        t0_2 input = (t0_2) obj;
        // Looks the input up through owner.a.b, then chains a continuation via d that is built
        // from the owner and the same input.
        return owner.a.b(input).d(new f9.e_2(owner, input));
    }
}
