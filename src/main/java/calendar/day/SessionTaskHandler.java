/*
 * Six shared instances of one class implement several unrelated callbacks, and only apply consults
 * kind. Kind 0 passes a Calendar through f_2.c and wraps it in a new DayItem; other kinds build
 * one m_2 record per Cursor row. b returns the app's target SDK version as text. c starts the
 * kb.c_2 work and a 500 ms repeating task, at most once. a clears a tab's text, and run calls
 * b3.u.s.
 */
package calendar.day;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;

import com.facebook.internal.FeatureManager;
import com.google.android.material.tabs.TabLayout;
import com.dravirel.module.presentation.home.HomePageAdapter;

import dc.m_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import lc.p_2;

import v8.n_2;

public final class SessionTaskHandler implements h3.a_2, com.google.android.material.tabs.c_2.b_2, FeatureManager.a_2,
        p_2.a_2, jj.f_2.a_2, fo.a_2 {
    /**
     * Only dayItemMapper has kind 0; the other five all take the cursor branch of apply.
     */
    public static final SessionTaskHandler dayItemMapper;
    public static final SessionTaskHandler rowListMapper;
    public static final SessionTaskHandler sdkVersionReader;
    public static final SessionTaskHandler tabCheck;
    public static final SessionTaskHandler schedulerStarter;
    public static final SessionTaskHandler taskRunner;
    public final int kind;

    static {
        int i = 0;
        dayItemMapper = new SessionTaskHandler(i);
        int i2 = 1;
        rowListMapper = new SessionTaskHandler(i2);
        int i4 = 2;
        sdkVersionReader = new SessionTaskHandler(i4);
        int i6 = 3;
        tabCheck = new SessionTaskHandler(i6);
        int i8 = 4;
        schedulerStarter = new SessionTaskHandler(i8);
        int i10 = 5;
        taskRunner = new SessionTaskHandler(i10);
    }

    public SessionTaskHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Calendar calendar = (Calendar) value;
                    f_2.c(calendar);
                    return new DayItem(calendar);
                }
            default:
                {
                    Cursor cursor = (Cursor) value;
                    int maxRetries = p_2.MAX_RETRIES;
                    ArrayList list = new ArrayList<>();
                    // Column 1 is read as a string, column 2 as an int mapped through oc.a_2.b,
                    // and column 3 as optional base64; column 0 is not read. Rows keep their
                    // cursor order in the list.
                    while (cursor.moveToNext()) {
                        m_2.a_2 builder = m_2.a();
                        builder.b(cursor.getString(1));
                        builder.d(oc.a_2.b(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // A null column 3 stays null rather than becoming an empty array; flag 0
                        // is Base64.DEFAULT.
                        builder.c(extras == null ? null : Base64.decode(extras, 0));
                        list.add(builder.a());
                    }
                    return list;
                }
        }
    }

    @Override
    public final String b(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
    }

    @Override
    public final void c(boolean enabled) {
        if (enabled) {
            kb.c_2 handlerInstance = kb.c_2.a;
            Class<kb.c_2> clazz = kb.c_2.class;
            // Locking on the class object serializes concurrent calls, and nothing runs when
            // mb.a_2.b returns true for the class.
            synchronized (clazz) {
                if (!mb.a_2.b(clazz)) {
                    try {
                        // Start only once
                        if (kb.c_2.b.getAndSet(true)) {
                            return;
                        }
                        n_2 sdkInstance = n_2.a;
                        // kb.c_2.a runs only when n_2.c() holds, but the repeating task below is
                        // scheduled either way.
                        if (n_2.c()) {
                            kb.c_2.a();
                        }
                        kb.a_2 taskInstance = kb.a_2.a;
                        if (!mb.a_2.b(kb.a_2.class)) {
                            try {
                                // With an initial delay of 0 and a period of 500 ms, kb.a_2.e runs
                                // on kb.a_2.c at once and then every half second.
                                kb.a_2.c.scheduleAtFixedRate(kb.a_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                            } catch (Throwable throwable1) {
                                // A scheduling failure is reported to mb.a_2.a against kb.a_2 and
                                // does not reach the outer catch, which reports other failures
                                // against kb.c_2.
                                mb.a_2.a(throwable1, kb.a_2.class);
                            }
                        }
                    } catch (Throwable throwable0) {
                        mb.a_2.a(throwable0, clazz);
                    }
                }
            }
        }
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        int i = HomePageAdapter.Defaults.defaultPosition;
        // Every tab gets an empty string as its text, whatever its position.
        tab.c("");
    }

    @Override
    public final void run() {
        b3.u.s();
    }
}
