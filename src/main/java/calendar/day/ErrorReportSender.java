/*
 * Holds four shared callback instances chosen by kind. apply passes a Calendar through f_2.c for
 * kind 0, and for any other kind it reports whether a Cursor has rows. When c is called with
 * enabled set, n_2.c() holds and d0_2.C() does not, it lists files from the report directory and
 * keeps those whose parsed b and c fields are both set. It then sorts them with nb.c_2.b and sends
 * up to 1000 under "error_reports" with a callback built from the full list.
 */
package calendar.day;

import android.database.Cursor;

import com.facebook.internal.FeatureManager;

import hb.d0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import lc.p_2;

import org.json.JSONArray;

import v8.n_2;

import yo.k_2;

public final class ErrorReportSender implements h3.a_2, FeatureManager.a_2, p_2.a_2 {
    public static final ErrorReportSender normalizer;
    public static final ErrorReportSender clearer;
    public static final ErrorReportSender nonEmptyChecker;
    public static final ErrorReportSender sizeChecker;
    public final int kind;

    static {
        final int kind1 = 0;
        normalizer = new ErrorReportSender(kind1);
        int i = 1;
        clearer = new ErrorReportSender(i);
        int i2 = 2;
        nonEmptyChecker = new ErrorReportSender(i2);
        int i3 = 3;
        sizeChecker = new ErrorReportSender(i3);
    }

    public ErrorReportSender(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Calendar calendar = (Calendar) value;
                    f_2.c(calendar);
                    return calendar;
                }
            default:
                {
                    Cursor cursor = (Cursor) value;
                    int maxRetries = p_2.MAX_RETRIES;
                    // True for one or more rows, so an empty cursor gives false.
                    return Boolean.valueOf(cursor.getCount() > 0);
                }
        }
    }

    @Override
    public final void c(boolean enabled) {
        if (enabled) {
            n_2 sdkInstance = n_2.a;
            if (n_2.c() && !d0_2.C()) {
                File reportDir = jb.f_2.b();
                File[] files;
                // A missing directory counts as having no files, so the loops below produce an
                // empty payload that is still sent.
                if (reportDir == null) {
                    files = new File[0];
                } else {
                    files = reportDir.listFiles(nb.b_2.b);
                }
                // Keep only the reports that were read completely
                ArrayList list = new ArrayList<>();
                for (File file : files) {
                    nb.a_2 report = new nb.a_2(file);
                    if (report.b != null && report.c != null) {
                        list.add(report);
                    }
                }
                // Sorting happens before the cap, so the first 1000 reports in that order are the
                // ones sent.
                k_2.g1(list, nb.c_2.b);
                JSONArray reports = new JSONArray();
                for (int i = 0; i < list.size() && i < 1000; ++i) {
                    reports.put(list.get(i));
                }
                // The callback is built from the whole filtered list, including any reports beyond
                // the 1000 placed in the payload.
                jb.a_2 callback = new jb.a_2(list, 1);
                jb.f_2.e("error_reports", reports, callback);
            }
        }
    }
}
