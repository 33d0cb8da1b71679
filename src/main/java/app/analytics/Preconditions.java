/*
 * Collects unrelated static helpers and a few instance callbacks: index and range checks that
 * throw with formatted messages, Android and Kotlin utilities for logging, locale codes, bitmap
 * descriptors and LiveData, and two families of fixed-size arithmetic. The prime-field family
 * works on seven 32-bit words, least significant first: multiplyInts, squareInts and
 * squareRepeatedInts write a 14-word product and hand it to multiplyReduce, while addSmallToLimbs
 * and multiplyChecked correct a carry or borrow against FIELD_P. The binary-polynomial family
 * works on three 64-bit words: multiplyLimbs builds a six-word product from five
 * windowedMultiplyStep calls, reduce folds six words back to three, and xorLimbs adds. The static
 * cachedTable is filled on the first createCachedTable call, and bitmapDescriptorFactory must be
 * assigned before fromBitmap is used.
 */
package app.analytics;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvarel.R;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.onesignal.s3_2;

import app.connect.NullChecks;

import dp.ThrowableSuppressor;

import em.LogSink;

import eq.EcFieldOps;

import f2.FieldOps;
import f2.Intrinsics;

import f4.Listener;

import ge.BitmapDescriptor;

import ip.SuspendFunction2;

import ix.ChainBuilder;
import ix.ChainBuilder.ChainBuilderEntry;
import ix.ChainBuilder.ChainBuilderItem;
import ix.ChainBuilder.ChainBuilderSeparator;
import ix.ChainBuilder.ChainBuilderSet;
import ix.ChainBuilderFirst;
import ix.ChainBuilderSecond;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import js.Transformable;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import lw.LocaleHelper;

import ph.Interceptor;

import qf.SlideEvent;

import r9.Assertions;

import location2.StringFormatter;

import x.ParsedTable;

import xd.BitmapFactoryApi;

import app.events.BitInterleave;

import app.measurement.MainHandlerHolder;
import app.measurement.TaskQueue;

/**
 * Apart from its static helpers, the INSTANCE object supplies the interface callbacks below; the
 * class declares no instance fields, so one object can serve every caller.
 */
public class Preconditions implements Listener, LogSink, js.Transformable, ph.Interceptor {
    public static Preconditions sharedInstance;
    /**
     * Read by fromBitmap on each call and must be assigned before it; while it is null,
     * fromBitmap's not-null check receives the "not initialized" message.
     */
    public static BitmapFactoryApi bitmapDescriptorFactory;
    /**
     * Null until createCachedTable first runs; later calls return the stored table while it is
     * non-null.
     */
    public static ParsedTable cachedTable;
    public static final Preconditions INSTANCE;
    public static final MainHandlerHolder MAIN_HANDLER_HOLDER;
    public static final TaskQueue TASK_QUEUE;
    /**
     * Read unsigned, these words give 2^224 − 2^32 − 6803, so 2^224 ≡ 2^32 + 6803, which is why
     * the reduction code folds a high word back as 6803 times the word plus the word itself one
     * position higher. The top word is all ones, so only a value whose word 6 is -1 can reach this
     * modulus.
     */
    public static final int[] FIELD_P;
    public static final int[] EMPTY_LIMBS;
    public static final int[] EMPTY_EXT_LIMBS;
    public static final long[] GF163_CONSTANT;
    public static final int[] ANIMATED_STATE_LIST_ATTRS;
    public static final int[] ANIMATED_STATE_LIST_ITEM_ATTRS;
    public static final int[] EMPTY_ATTRS;
    public static final int[] ANIMATION_ATTRS;
    public static final int[] NAME_ATTRS;
    public static final int[] NAVIGATOR_NAME_ATTRS;
    public static final int[] NAV_HOST_ATTRS;

    static {
        FIELD_P = new int[]{-6803, -2, -1, -1, -1, -1, -1};
        EMPTY_LIMBS = new int[0];
        EMPTY_EXT_LIMBS = new int[0];
        GF163_CONSTANT = new long[]{-5270498306774157648L, 5270498306774195053L, 19634136210L};
        // When passed to obtainStyledAttributes, values come back in array order, so moving an
        // entry changes which index reads it.
        ANIMATED_STATE_LIST_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible,
                android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration};
        ANIMATED_STATE_LIST_ITEM_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
        EMPTY_ATTRS = new int[0];
        ANIMATION_ATTRS = new int[]{R.attr.freezesAnimation, R.attr.loopCount};
        NAME_ATTRS = new int[]{android.R.attr.name};
        NAVIGATOR_NAME_ATTRS = new int[]{android.R.attr.name};
        NAV_HOST_ATTRS = new int[]{com.dranebex.ui.R.attr.defaultNavHost};
        INSTANCE = new Preconditions();
        MAIN_HANDLER_HOLDER = new MainHandlerHolder();
        TASK_QUEUE = new TaskQueue();
    }

    /**
     * Adds small·2^224 back into a seven-word value modulo FIELD_P: since 2^224 ≡ 2^32 + 6803, the
     * word is added as 6803·small at word 0 and small at word 1, with carries rippling upward. For
     * small = 1 and all words zero the result is word 0 = 6803, word 1 = 1; a zero small skips
     * straight to the range check.
     */
    public static void addSmallToLimbs(int small, int[] limbs) {
        if (small != 0) {
            long x = small & 4294967295L;
            long c0 = (6803 & 4294967295L) * x + (limbs[0] & 4294967295L) + 0L;
            limbs[0] = (int) c0;
            long c1 = x + (limbs[1] & 4294967295L) + (c0 >>> 32);
            limbs[1] = (int) c1;
            long c2 = (c1 >>> 32) + (limbs[2] & 4294967295L);
            limbs[2] = (int) c2;
            // A carry out of word 2 is pushed on from word 3 by incrementAt; a nonzero return
            // means the sum passed 2^224, so that overflow is folded back with addWordTo using
            // 6803 and the method returns without the final compare.
            if ((c2 >>> 32 != 0L ? EcFieldOps.incrementAt(7, limbs, 3) : 0) != 0) {
                EcFieldOps.addWordTo(7, 6803, limbs);
                return;
            }
        }
        // Without a top carry the value can still lie in [FIELD_P, 2^224); the cheap word-6 test
        // runs first, and only then does the full comparison decide on the addWordTo correction.
        if (limbs[6] == -1 && FieldOps.isGreaterOrEqual(limbs, FIELD_P)) {
            EcFieldOps.addWordTo(7, 6803, limbs);
        }
    }

    /**
     * Applies reduce to the expanded words count times, the first pass from x and each later one
     * from the previous z; count is tested only after a pass, so a count of 1 or less still gives
     * one pass and count = 3 gives three.
     */
    public static void squareRepeated(long[] x, int count, long[] z) {
        long[] expanded = new long[6];
        BitInterleave.expandBits(x, 3, expanded);
        while (true) {
            reduce(expanded, z);
            count--;
            if (count > 0) {
                BitInterleave.expandBits(z, 3, expanded);
            } else {
                return;
            }
        }
    }

    public static final String stackTraceString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushed before toString so everything printStackTrace wrote, causes and suppressed
        // exceptions included, is in the StringWriter.
        printWriter.flush();
        String trace = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
        return trace;
    }

    /**
     * Builds the table only when nothing is cached: fields 0 to 3, then a separator step that
     * groups the pairs appended so far, then fields 4, 5 and 9, each field followed by an
     * appendSuffix call.
     */
    public static ParsedTable createCachedTable() {
        if (cachedTable == null) {
            ChainBuilderSeparator chainBuilderSeparator;
            ChainBuilder chainBuilder = new ChainBuilder();
            ChainBuilderEntry chainBuilderEntry = new ChainBuilderEntry("");
            chainBuilder.append(chainBuilderEntry, chainBuilderEntry);
            chainBuilder.appendField(0);
            chainBuilder.appendSuffix("");
            chainBuilder.appendField(1);
            chainBuilder.appendSuffix("");
            chainBuilder.appendField(2);
            chainBuilder.appendSuffix("");
            chainBuilder.appendField(3);
            chainBuilder.appendSuffix("");
            ArrayList arrayList = chainBuilder.elementPairs;
            List list = arrayList;
            if (arrayList.size() != 0) {
                chainBuilderSeparator = null;
                // Scan backwards for the most recent separator.
                for (int size = list.size(); --size >= 0; size--) {
                    if (list.get(size) instanceof ChainBuilderSeparator) {
                        chainBuilderSeparator = (ChainBuilderSeparator) list.get(size);
                        // subList returns a view of the backing list, so the later clear and add
                        // calls edit elementPairs itself; when no separator is found, list stays
                        // the whole of elementPairs.
                        list = list.subList(size + 1, list.size());
                        break;
                    }
                }
                // A separator already at the very end leaves nothing after it to group, which is
                // rejected.
                if (chainBuilderSeparator != null && list.size() == 0) {
                    throw new IllegalStateException("Cannot have two adjacent separators");
                }
                // The pairs after the last separator are combined into a composite, removed, and
                // replaced by the new separator, which is added twice in their place.
                Object[] composite = ChainBuilder.createComposite(list);
                list.clear();
                ChainBuilderSeparator chainBuilderSeparator2 = new ChainBuilderSeparator((ChainBuilderFirst) composite[0], (ChainBuilderSecond) composite[1]);
                list.add(chainBuilderSeparator2);
                list.add(chainBuilderSeparator2);
            } else {
                chainBuilderSeparator = new ChainBuilderSeparator(ChainBuilderEntry.EMPTY, ChainBuilderEntry.EMPTY);
                chainBuilder.append(chainBuilderSeparator, chainBuilderSeparator);
            }
            chainBuilder.appendField(4);
            chainBuilder.appendSuffix("");
            chainBuilder.appendField(5);
            chainBuilder.appendSuffix("");
            chainBuilder.appendField(9);
            chainBuilder.appendSuffix("");
            // The table is built from the element pairs and the notPrinter and notParser flags
            // before the loop below finishes the field formatters' prefix and suffix sets.
            ParsedTable parsedTable = ChainBuilder.toFormatter(chainBuilder.elementPairs, chainBuilder.notPrinter, chainBuilder.notParser);
            // For each non-null field formatter, the prefixes and suffixes of every other non-null
            // formatter not equal to it are gathered, and its own prefix and suffix sets are
            // finished against them; null prefix or suffix sets are skipped.
            for (ChainBuilderItem chainBuilderItem : chainBuilder.fieldFormatters) {
                if (chainBuilderItem != null) {
                    ChainBuilderItem[] chainBuilderItemArr = chainBuilder.fieldFormatters;
                    HashSet<ChainBuilderSet> hashSet = new HashSet<>();
                    HashSet<ChainBuilderSet> hashSet2 = new HashSet<>();
                    for (ChainBuilderItem chainBuilderItem2 : chainBuilderItemArr) {
                        if (!(chainBuilderItem2 == null || chainBuilderItem.equals(chainBuilderItem2))) {
                            hashSet.add(chainBuilderItem2.prefix);
                            hashSet2.add(chainBuilderItem2.suffix);
                        }
                    }
                    ChainBuilderSet chainBuilderSet = chainBuilderItem.prefix;
                    if (chainBuilderSet != null) {
                        chainBuilderSet.finish(hashSet);
                    }
                    ChainBuilderSet chainBuilderSet2 = chainBuilderItem.suffix;
                    if (chainBuilderSet2 != null) {
                        chainBuilderSet2.finish(hashSet2);
                    }
                }
            }
            chainBuilder.fieldFormatters = (ChainBuilderItem[]) chainBuilder.fieldFormatters.clone();
            cachedTable = parsedTable;
        }
        return cachedTable;
    }

    /**
     * Returns ordinal + 1 when the ordinal is 0, 1 or 2, and 1 for any other input: ordinal 2
     * gives 3, while 7 or -1 gives 1.
     */
    public static int firstMatchingOne(int ordinal) {
        for (int value : new int[]{1, 2, 3}) {
            int valueOrdinal = value - 1;
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Returns index unchanged when 0 ≤ index < size. A negative index reports "index (-1) must not
     * be negative" whatever the size; a non-negative index with a negative size throws
     * IllegalArgumentException instead; index 5 with size 3 reports "index (5) must be less than
     * size (3)" in an IndexOutOfBoundsException.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = androidx.activity.o_2.f(26, "negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = StringFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = StringFormatter.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size and reports failures in a fixed order: a bad start first,
     * then an end outside [0, size], then end below start; start 2, end 1, size 5 passes the first
     * two and reports "end index (1) must not be less than start index (2)".
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? StringFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Builds, but does not throw, the message for a position outside [0, size]; only a
     * non-negative index with a negative size throws, as IllegalArgumentException.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return StringFormatter.format("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(androidx.activity.o_2.f(26, "negative size: ", size));
        }
        return StringFormatter.format("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Length of [start, end), floored at zero and capped at limit: start 4, end 10, limit 3 gives
     * 3, and end 2 gives 0.
     */
    public static int clampCount(int start, int limit, int end) {
        return Math.min(Math.max(0, end - start), limit);
    }

    /**
     * Checks that count elements fit from firstOffset in a range of firstLength and from
     * secondOffset in one of secondLength; the parameter order puts secondLength second and
     * firstLength last.
     */
    public static void checkBounds(int firstOffset, int secondLength, int secondOffset, int count, int firstLength) {
        Assertions.checkArgument(count >= 0);
        Assertions.checkArgument(firstOffset >= 0);
        Assertions.checkArgument(secondOffset >= 0);
        Assertions.checkArgument(firstOffset + count <= firstLength);
        Assertions.checkArgument(secondOffset + count <= secondLength);
    }

    /**
     * Returns the smallest form of the list: EmptyList.a when empty, a new list from
     * LocaleHelper.listOf when it holds one item, or the same ArrayList trimmed in place
     * otherwise, so only that last case hands back the caller's own list.
     */
    public static final List compactList(ArrayList arrayList) {
        List list = arrayList;
        Intrinsics.checkNotNullParameter(arrayList, "$this$compact");
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                arrayList.trimToSize();
            } else {
                list = LocaleHelper.listOf(CollectionsKt___CollectionsKt.s1(arrayList));
            }
        } else {
            list = EmptyList.a;
        }
        return list;
    }

    // Copies the low 32 bits of each source limb into the destination when flag is 1.
    public static void conditionalSwap(long[] dst, long[] src, int flag) {
        // flag must be 0 or 1: -1 is all ones, so the XOR of the two words is kept and src's word
        // replaces dst's, while 0 masks it away and dst's word stays; the choice needs no branch.
        // Both arrays need at least ten elements.
        int mask = -flag;
        for (int index = 0; index < 10; index++) {
            int current = (int) dst[index];
            dst[index] = ((int) src[index] ^ current) & mask ^ (int) dst[index];
        }
    }

    /**
     * Passes the bitmap to the factory's wrapBitmap and boxes the result in a BitmapDescriptor; a
     * RemoteException from that call is rethrown unchecked as RuntimeRemoteException.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        NullChecks.checkNotNull(bitmap, "image must not be null");
        try {
            BitmapFactoryApi bitmapFactoryApi = bitmapDescriptorFactory;
            NullChecks.checkNotNull(bitmapFactoryApi, "IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(bitmapFactoryApi.wrapBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Tests y² ≡ x³ + ax + b (mod p); a curve over any field other than ECFieldFp makes the cast
     * throw ClassCastException. BigInteger.mod never returns a negative value, so both sides
     * compare as residues; with p = 7, a = 1, b = 1 the point (0, 1) gives 1 = 1 and passes.
     */
    public static boolean isOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec) {
        EllipticCurve curve = spec.getCurve();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        return y.pow(2).mod(p).equals(x.pow(3).add(a.multiply(x)).add(b).mod(p));
    }

    /**
     * Per the androidx liveData builder, the block starts when the LiveData gains an active
     * observer and is cancelled once it has stayed without one for 5000 ms; no extra coroutine
     * context is added.
     */
    public static LiveData fromFlow(SuspendFunction2 block) {
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.a;
        Intrinsics.checkNotNullParameter(emptyCoroutineContext, "context");
        return new CoroutineLiveData(emptyCoroutineContext, 5000, block);
    }

    // Reduces a 14-word product modulo FIELD_P into seven words.
    public static void multiplyReduce(int[] xx, int[] z) {
        // Each word at position 7 + i stands for itself times 2^224, so it is folded back as 6803
        // times itself at position i plus itself at position i + 1, one carry chain covering words
        // 0 to 6.
        long factor = 6803 & 4294967295L;
        long x7 = xx[7] & 4294967295L;
        long c0 = factor * x7 + (xx[0] & 4294967295L) + 0L;
        z[0] = (int) c0;
        long x8 = xx[8] & 4294967295L;
        long c1 = factor * x8 + x7 + (xx[1] & 4294967295L) + (c0 >>> 32);
        z[1] = (int) c1;
        long x9 = xx[9] & 4294967295L;
        long c2 = factor * x9 + x8 + (xx[2] & 4294967295L) + (c1 >>> 32);
        z[2] = (int) c2;
        long x10 = xx[10] & 4294967295L;
        long c3 = factor * x10 + x9 + (xx[3] & 4294967295L) + (c2 >>> 32);
        z[3] = (int) c3;
        long x11 = xx[11] & 4294967295L;
        long c4 = factor * x11 + x10 + (xx[4] & 4294967295L) + (c3 >>> 32);
        z[4] = (int) c4;
        long x12 = xx[12] & 4294967295L;
        long c5 = factor * x12 + x11 + (xx[5] & 4294967295L) + (c4 >>> 32);
        z[5] = (int) c5;
        long x13 = xx[13] & 4294967295L;
        long c6 = factor * x13 + x12 + (xx[6] & 4294967295L) + (c5 >>> 32);
        z[6] = (int) c6;
        // What remains above word 6, the last carry plus x13's unit share, can exceed 32 bits, so
        // it is split into low and high halves and folded the same way a second time into words 0
        // to 2.
        long top = (c6 >>> 32) + x13;
        long topLow = top & 4294967295L;
        long d0 = factor * topLow + (z[0] & 4294967295L) + 0L;
        z[0] = (int) d0;
        long topHigh = top >>> 32;
        long d1 = factor * topHigh + topLow + (z[1] & 4294967295L) + (d0 >>> 32);
        z[1] = (int) d1;
        long d2 = topHigh + (z[2] & 4294967295L) + (d1 >>> 32);
        z[2] = (int) d2;
        // The carry then walks into word 3 and, through incrementAt, on from word 4; addWordTo
        // with 6803 runs once, either for a further 2^224 overflow or when the result is still at
        // least FIELD_P, the word-6 test short-circuiting the full compare.
        long d3 = (d2 >>> 32) + (4294967295L & z[3]);
        z[3] = (int) d3;
        if ((d3 >>> 32 == 0L ? 0 : EcFieldOps.incrementAt(7, z, 4)) != 0 || z[6] == -1 && FieldOps.isGreaterOrEqual(z, FIELD_P)) {
            EcFieldOps.addWordTo(7, 6803, z);
        }
    }

    /**
     * Switches on the hash first and confirms with equals, since different strings can share a
     * hash; 65535 marks no match. The codes "in", "iw" and "ji" each map to a fixed string, "zh"
     * gets the default country appended after a hyphen, and any other language is returned
     * unchanged.
     */
    @Override
    public String languageCode() {
        String language = Locale.getDefault().getLanguage();
        Objects.requireNonNull(language);
        char match = 65535;
        int hashCode = language.hashCode();
        if (hashCode != 3355) {
            if (hashCode != 3374) {
                if (hashCode != 3432) {
                    if (hashCode == 3691 && language.equals("zh")) {
                        match = 3;
                    }
                } else if (language.equals("ji")) {
                    match = 2;
                }
            } else if (language.equals("iw")) {
                match = 1;
            }
        } else if (language.equals("in")) {
            match = 0;
        }
        if (match == 0) {
            return "";
        }
        if (match == 1) {
            return "";
        }
        if (match == 2) {
            return "";
        }
        if (match != 3) {
            return language;
        }
        StringBuilder builder = android.support.v4.media.c_2.e(language, "-");
        builder.append(Locale.getDefault().getCountry());
        return builder.toString();
    }

    public String tagWithPrefix(String tag) {
        return androidx.activity.o_2.j("unknown", ":", tag);
    }

    /**
     * Writes through Log.println at the given priority, with the tag passed through tagWithPrefix
     * and a newline after the message; the stack trace follows only when throwable is non-null.
     */
    public void logWithThrowable(int level, String tag, String message, Throwable throwable) {
        Log.println(level, tagWithPrefix(tag), message + '\n' + (throwable == null ? "" : stackTraceString(throwable)));
    }

    // Reduces a six-limb polynomial product into three limbs.
    public static void reduce(long[] xx, long[] z) {
        // Folds words 3 to 5 into words 0 to 2 with fixed shift-and-XOR patterns, first x5 and x4,
        // then the intermediate t0. The result keeps two full words plus the low 35 bits of word
        // 2, the bits above moving into word 0 through t2 at shifts 0, 3, 6 and 7. All six input
        // words are read before any write, so z may be the same array as xx.
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long t0 = x3 ^ (x5 >>> 35 ^ x5 >>> 32 ^ x5 >>> 29 ^ x5 >>> 28);
        long t1 = x2 ^ (x5 << 29 ^ x5 << 32 ^ x5 << 35 ^ x5 << 36) ^ (x4 >>> 28 ^ (x4 >>> 35 ^ x4 >>> 32 ^ x4 >>> 29));
        long t2 = t1 >>> 35;
        z[0] = x0 ^ (t0 << 29 ^ t0 << 32 ^ t0 << 35 ^ t0 << 36) ^ t2 ^ t2 << 3 ^ t2 << 6 ^ t2 << 7;
        z[1] = x1 ^ (x4 << 29 ^ x4 << 32 ^ x4 << 35 ^ x4 << 36) ^ (t0 >>> 28 ^ (t0 >>> 35 ^ t0 >>> 32 ^ t0 >>> 29));
        z[2] = 34359738367L & t1;
    }

    /**
     * Stores owner as the view's tag under R.id.view_tree_lifecycle_owner, replacing any object
     * stored there before.
     */
    public static void setMatrixConstraints(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    public static void squareInts(int[] x, int[] z) {
        int[] product = new int[14];
        FieldOps.square(x, product);
        multiplyReduce(product, z);
    }

    /**
     * Squares count times, each later pass squaring the previous z; a count of 1 or less still
     * squares once.
     */
    public static void squareRepeatedInts(int[] x, int count, int[] z) {
        int[] product = new int[14];
        FieldOps.square(x, product);
        while (true) {
            multiplyReduce(product, z);
            count--;
            if (count > 0) {
                FieldOps.square(z, product);
            } else {
                return;
            }
        }
    }

    /**
     * Computes x − y into z; a nonzero return from FieldOps.subtract marks a borrow, meaning z
     * wrapped below zero, and subtractWordFrom with 6803 is applied as the correction for that
     * wrap.
     */
    public static void multiplyChecked(int[] x, int[] y, int[] z) {
        if (FieldOps.subtract(x, y, z) != 0) {
            EcFieldOps.subtractWordFrom(7, 6803, z);
        }
    }

    /**
     * Adds two six-word binary polynomials by XOR; each word is read before its own write, so z
     * may be the same array as x or y, as multiplyAndAdd relies on.
     */
    public static void xorLimbs(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = y[5] ^ x[5];
    }

    public static final void addIfNotNull(Collection collection, Object obj) {
        if (obj != null) {
            collection.add(obj);
        }
    }

    /**
     * Throwable.addSuppressed rejects a throwable suppressing itself, so the identity check stops
     * that case before it reaches ThrowableSuppressor.
     */
    public static final void addSuppressedSafe(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            ThrowableSuppressor.IMPLEMENTATION.addSuppressed(throwable, exception);
        }
    }

    /**
     * Picks a HashMap capacity that holds expectedSize entries under the default 0.75 load factor:
     * 9 gives 9 + 3 + 1 = 13, and 13 × 0.75 = 9.75 is at least 9; anything below 3 gets 3.
     */
    public static final int initialCapacity(int expectedSize) {
        return expectedSize < 3 ? 3 : (expectedSize / 3) + expectedSize + 1;
    }

    /**
     * String.format runs only when the check fails, so a passing check costs no formatting.
     */
    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /**
     * Multiplies two binary polynomials of three 64-bit words, each first cut into 55-bit pieces
     * a0..a2 and b0..b2. Five 55-by-55 products fill h in pairs: a0·b0, a2·b2, the piece sums, and
     * two mixes with a1 and a2 shifted by 1 and 2, so the three-way split needs five products
     * rather than nine.
     */
    public static void multiplyLimbs(long[] x, long[] y, long[] zz) {
        long x0 = x[0];
        long x1 = x[1];
        long a2 = x1 >>> 46 ^ x[2] << 18;
        long a1 = (x1 << 9 ^ x0 >>> 55) & 36028797018963967L;
        long a0 = x0 & 36028797018963967L;
        long y0 = y[0];
        long y1 = y[1];
        long b2 = y1 >>> 46 ^ y[2] << 18;
        long b1 = (y1 << 9 ^ y0 >>> 55) & 36028797018963967L;
        long b0 = y0 & 36028797018963967L;
        // zz doubles as the window table for every windowedMultiplyStep call, so it needs at least
        // eight words and zz[0] must be zero, which the fresh arrays from multiplyAndReduce and
        // multiplyAndAdd give; the product overwrites it only at the end.
        long[] h = new long[10];
        windowedMultiplyStep(zz, a0, b0, h, 0);
        windowedMultiplyStep(zz, a2, b2, h, 2);
        long t0 = a0 ^ a1 ^ a2;
        long t1 = b0 ^ b1 ^ b2;
        windowedMultiplyStep(zz, t0, t1, h, 4);
        long t2 = a1 << 1 ^ a2 << 2;
        long t3 = b1 << 1 ^ b2 << 2;
        windowedMultiplyStep(zz, a0 ^ t2, b0 ^ t3, h, 6);
        windowedMultiplyStep(zz, t0 ^ t2, t1 ^ t3, h, 8);
        long t4 = h[6] ^ h[8];
        long t5 = h[7] ^ h[9];
        long t6 = t4 << 1 ^ h[6];
        long t7 = t4 ^ t5 << 1 ^ h[7];
        long r0 = h[0];
        long r1 = h[1] ^ h[0] ^ h[4];
        long r2 = h[1] ^ h[5];
        long u0 = r0 ^ t6 ^ h[2] << 4 ^ h[2] << 1;
        long u1 = r1 ^ t7 ^ h[3] << 4 ^ h[3] << 1 ^ u0 >>> 55;
        long u2 = r2 ^ t5 ^ u1 >>> 55;
        long v1 = u1 & 36028797018963967L;
        long v0 = (u0 & 36028797018963967L) >>> 1 ^ (v1 & 1L) << 54;
        long v2 = u2 >>> 1;
        // After the >>> 1 shifts divide by x, each ladder of shift-XORs by 1, 2, 4, 8, 16 and 32
        // turns every bit into the XOR of itself and all lower bits, which divides by (x + 1) over
        // GF(2); q0, q1 and q2 are chained through the bits above bit 54.
        long s1 = v0 ^ v0 << 1;
        long s2 = s1 ^ s1 << 2;
        long s3 = s2 ^ s2 << 4;
        long s4 = s3 ^ s3 << 8;
        long s5 = s4 ^ s4 << 16;
        long q0 = (s5 ^ s5 << 32) & 36028797018963967L;
        long c1 = v1 >>> 1 ^ (u2 & 1L) << 54 ^ q0 >>> 54;
        long w1 = c1 ^ c1 << 1;
        long w2 = w1 ^ w1 << 2;
        long w3 = w2 ^ w2 << 4;
        long w4 = w3 ^ w3 << 8;
        long w5 = w4 ^ w4 << 16;
        long q1 = (w5 ^ w5 << 32) & 36028797018963967L;
        long c2 = v2 ^ q1 >>> 54;
        long e1 = c2 ^ c2 << 1;
        long e2 = e1 ^ e1 << 2;
        long e3 = e2 ^ e2 << 4;
        long e4 = e3 ^ e3 << 8;
        long e5 = e4 ^ e4 << 16;
        long q2 = e5 ^ e5 << 32;
        // The six results are 55-bit pieces; the repacking below shifts them by 55, 46, 37, 28 and
        // 19 into six contiguous 64-bit words, least significant first.
        zz[0] = r0;
        zz[1] = r1 ^ q0 ^ h[2];
        zz[2] = r2 ^ q1 ^ q0 ^ h[3];
        zz[3] = q1 ^ q2;
        zz[4] = h[2] ^ q2;
        zz[5] = h[3];
        long z0 = zz[0];
        long z1 = zz[1];
        long z2 = zz[2];
        long z3 = zz[3];
        long z4 = zz[4];
        long z5 = zz[5];
        zz[0] = z0 ^ z1 << 55;
        zz[1] = z1 >>> 9 ^ z2 << 46;
        zz[2] = z2 >>> 18 ^ z3 << 37;
        zz[3] = z3 >>> 27 ^ z4 << 28;
        zz[4] = z4 >>> 36 ^ z5 << 19;
        zz[5] = z5 >>> 45;
    }

    // Multiplies two 55-bit words using a 3-bit window table held in table[1..7].
    public static void windowedMultiplyStep(long[] table, long x, long y, long[] z, int zOff) {
        // table[i] becomes y times the 3-bit polynomial i, built by shifts and XORs; table[0] is
        // never written and must already be zero. Bits 0 and 1 of x come from table[x & 3], then
        // each pass takes 9 bits at shifts 47, 38, 29, 20, 11 and 2 as three 3-bit lookups, 56
        // bits in all.
        table[1] = y;
        table[2] = table[1] << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;
        long low = table[((int) x) & 3];
        long high = 0L;
        int shift = 47;
        do {
            int bits = (int) (x >>> shift);
            long partial = table[bits & 7] ^ table[bits >>> 3 & 7] << 3;
            long term = table[bits >>> 6 & 7] << 6 ^ partial;
            low ^= term << shift;
            // term >>> -shift is term >>> (64 − shift), since Java uses only the low six bits of a
            // long shift count, so high collects the bits pushed past bit 63.
            high ^= term >>> -shift;
            shift -= 9;
        } while (shift > 0);
        // The product of two 55-bit inputs has at most 109 bits and is split into a low 55-bit
        // word and the rest; x = 1 and y = 1 give z[zOff] = 1 and z[zOff + 1] = 0.
        z[zOff] = 36028797018963967L & low;
        z[zOff + 1] = low >>> 55 ^ high << 9;
    }

    public static void copyShifted(long[] x, long[] zz) {
        BitInterleave.expandBits(x, 3, zz);
    }

    public static int isZeroMask(int[] x) {
        // Returns -1 when all seven words are zero and 0 otherwise, without a branch: halving bits
        // while keeping its low bit clears the sign bit but leaves any nonzero value nonzero, so
        // subtracting 1 goes negative only for zero, and the arithmetic shift by 31 spreads that
        // sign.
        int bits = x[6] | x[0] | x[1] | x[2] | x[3] | x[4] | x[5];
        return (((bits >>> 1) | (bits & 1)) - 1) >> 31;
    }

    public boolean isAtLeastFive(int level) {
        return 5 <= level;
    }

    public void onError(SlideEvent slideEvent, float x, float y) {
        throw null;
    }

    /**
     * Same path as squareInts, with a general 14-word product of x and y.
     */
    public static void multiplyInts(int[] x, int[] y, int[] z) {
        int[] product = new int[14];
        FieldOps.multiply(x, y, product);
        multiplyReduce(product, z);
    }

    public static void multiplyAndReduce(long[] x, long[] y, long[] z) {
        // The eight-word array gives multiplyLimbs its window-table room; reduce then reads only
        // the first six words.
        long[] product = new long[8];
        multiplyLimbs(x, y, product);
        reduce(product, z);
    }

    public static void multiplyAndAdd(long[] x, long[] y, long[] z) {
        // Accumulates the six-word product into z by XOR without reducing it.
        long[] product = new long[8];
        multiplyLimbs(x, y, product);
        xorLimbs(z, product, z);
    }

    public static final HashMap newHashMap(int expectedSize) {
        // With initialCapacity's margin, expectedSize entries fit before the map's first resize.
        return new HashMap(initialCapacity(expectedSize));
    }

    public void logEvent(String message, int value) {
        s3_2.h(s3_2.a, message, value);
    }
}
