/*
 * Keeps one untyped state object that each constructor fills for a different role, and every
 * method casts it to the type it needs. As a session store it maps access-token/app-ID pairs to
 * SessionEvents in a HashMap under the instance lock. As a table multiplier, initTable builds a
 * 256-row table of four-word values from a key and encryptBlock walks a 256-bit value byte by byte
 * against it, so initTable must run first. With a SecureRandom as state, generate makes key pairs.
 */
package app.analytics;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.activity.n_2;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;

import engine.ActivityComponentBase;
import engine.Engine;

import generator.Generator;

import internal.AttributionIdentifiers;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import keygen.Key;
import keygen.KeyGenerator;

import keypair.KeyPair;

import kotlin.jvm.internal.Intrinsics;

import scopes.ViewModelScopes;

import sdk.ExecutorHolder;

import shield.CrashShield;

public final class AppEventStore implements Engine, Generator {
    /**
     * A method whose cast doesn't match the stored type throws ClassCastException; of the
     * constructors, only the int one with an argument other than 1 creates the HashMap the session
     * methods cast to.
     */
    public Object state;

    public AppEventStore() {
    }

    // Multiplies z by the value whose table was built in initTable, one byte of z at a time.
    @Override
    public final void encryptBlock(long[] z) {
        // The accumulator starts from the row picked by the top byte of z (bits 56-63 of z[3]);
        // the loop then handles the other 31 bytes from high to low.
        long[] jArr = new long[4];
        n_2.F(((long[][]) this.state)[(int) (z[3] >>> 56)], jArr);
        for (int i = 30; i >= 0; i--) {
            long j = jArr[0];
            long j2 = jArr[1];
            long j3 = jArr[2];
            long j4 = jArr[3];
            // Shifts the four-word accumulator left 8 bits across words; the byte pushed out of
            // word 3 (j5) is folded back into word 0 through the shifted-XOR feedback term.
            long j5 = j4 >>> 56;
            jArr[0] = ((j << 8) ^ j5) ^ (((j5 << 5) ^ (j5 << 2)) ^ (j5 << 10));
            jArr[1] = (j >>> 56) | (j2 << 8);
            jArr[2] = (j3 << 8) | (j2 >>> 56);
            jArr[3] = (j4 << 8) | (j3 >>> 56);
            // Byte i of z sits in word i>>>3 at bit offset (i&7)*8; e.g. i=30 reads bits 48-55 of
            // z[3], and i=0 reads the low byte of z[0].
            n_2.l(((long[][]) this.state)[(int) ((z[i >>> 3] >>> ((i & 7) << 3)) & 0xFF)], jArr, jArr);
        }
        n_2.F(jArr, z);
    }

    // Builds the 256-entry table of multiples of z; skipped when z is unchanged.
    @Override
    public final void initTable(long[] z) {
        if (((long[][]) this.state) != null) {
            long[] jArr2 = ((long[][]) this.state)[1];
            boolean z2 = false;
            long j = (z[0] ^ jArr2[0]) | 0 | (z[1] ^ jArr2[1]) | (z[2] ^ jArr2[2]) | (z[3] ^ jArr2[3]);
            if (j == 0) {
                z2 = true;
            }
            if (z2) {
                return;
            }
        } else {
            // Row 0 is never written, so it stays as Java zero-fills it.
            this.state = (long[][]) Array.newInstance(long.class, 256, 4);
        }
        long[][] jArr3 = (long[][]) this.state;
        n_2.F(z, jArr3[1]);
        // Each pass fills even row i from row i/2 and then row i+1 from rows i and 1, so rows fill
        // in increasing order and row i/2 is always ready; e.g. i=2 reads row 1, i=4 reads row 2.
        for (int i = 2; i < 256; i += 2) {
            long[][] jArr4 = (long[][]) this.state;
            long[] jArr5 = jArr4[i >> 1];
            long[] jArr6 = jArr4[i];
            long j2 = jArr5[0];
            long j3 = jArr5[1];
            long j4 = jArr5[2];
            long j5 = jArr5[3];
            // Row i is row i/2 shifted left one bit across the four words; when word 3's top bit
            // is set, the arithmetic shift gives all ones and 0x425 is XORed into word 0.
            jArr6[0] = ((0x425L & (j5 >> 63)) ^ (j2 << 1)) ^ 0;
            jArr6[1] = ((j2 >>> 63) | (j3 << 1)) ^ 0;
            jArr6[2] = ((j3 >>> 63) | (j4 << 1)) ^ 0;
            jArr6[3] = ((j4 >>> 63) | (j5 << 1)) ^ 0;
            n_2.l(jArr4[i], jArr4[1], jArr4[i + 1]);
        }
    }

    @Override
    public final void setState(ActivityComponentBase activityComponentBase) {
        this.state = activityComponentBase.value;
    }

    public AppEventStore(ViewModelScopes viewModelScopes) {
    }

    public AppEventStore(AssetManager assetManager) {
        this.state = assetManager;
    }

    /**
     * Argument 1 gives a ConcurrentHashMap, any other value a HashMap; LifecycleTask passes 0.
     */
    public AppEventStore(int i) {
        switch (i) {
            case 1:
                this.state = new ConcurrentHashMap();
                return;
            default:
                this.state = new HashMap();
                return;
        }
    }

    /**
     * Events whose session can't be created are dropped.
     */
    public final synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : persistedEvents.b()) {
            SessionEvents orCreateSession = getOrCreateSession(entry.getKey());
            if (orCreateSession != null) {
                Iterator<AppEvent> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    orCreateSession.addEvent(it.next());
                }
            }
        }
    }

    /**
     * Locks each session while reading its size; a session flagged by CrashShield, or whose read
     * throws, counts as 0.
     */
    public final synchronized int getEventCount() {
        int size;
        int i = 0;
        for (SessionEvents sessionEvents : (Collection<SessionEvents>) ((HashMap) this.state).values()) {
            synchronized (sessionEvents) {
                if (CrashShield.isObjectCrashing(sessionEvents)) {
                    size = 0;
                } else {
                    try {
                        size = sessionEvents.events.size();
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, sessionEvents);
                        size = 0;
                    }
                }
            }
            i += size;
        }
        return i;
    }

    /**
     * When identifiers are null, nothing is stored and null is returned, so a later call tries
     * again; the put also runs for an existing session, leaving the map unchanged.
     */
    public final synchronized SessionEvents getOrCreateSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        SessionEvents sessionEvents = (SessionEvents) ((HashMap) this.state).get(accessTokenAppIdPair);
        if (sessionEvents == null) {
            ExecutorHolder executorHolder = ExecutorHolder.instance;
            Context context = ExecutorHolder.getContext();
            AttributionIdentifiers identifiers = AttributionIdentifiers.companion.getIdentifiers(context);
            if (identifiers != null) {
                sessionEvents = new SessionEvents(identifiers, AppEventsLogger.a.a(context));
            } else {
                sessionEvents = null;
            }
        }
        if (sessionEvents == null) {
            return null;
        }
        ((HashMap) this.state).put(accessTokenAppIdPair, sessionEvents);
        return sessionEvents;
    }

    public final synchronized SessionEvents getSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (SessionEvents) ((HashMap) this.state).get(accessTokenAppIdPair);
    }

    public final synchronized Set getSessionKeys() {
        Set keySet;
        // Returns the map's live key view, not a copy, so later changes show through.
        keySet = ((HashMap) this.state).keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    @Override
    public final KeyPair generate() {
        // Each call builds a fresh KeyGenerator from the shared SecureRandom and pairs its
        // generated key with that generator.
        KeyGenerator keyGenerator = new KeyGenerator((SecureRandom) this.state);
        Key generate = keyGenerator.generate();
        return new KeyPair(generate, keyGenerator);
    }
}
