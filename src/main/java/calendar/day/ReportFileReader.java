/*
 * Groups several converters behind one kind field, which only apply reads. Kind 0 turns a Calendar
 * into epoch milliseconds, and kind 3 serializes an a0_2 with vh.a_2.b.h and returns its UTF-8
 * bytes. Every other kind casts its input to a byte array unchanged. b reports the app's installer
 * package, and a parses a JSON object with filename and contents fields into a builder.
 */
package calendar.day;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;

import rh.a0_2;

public final class ReportFileReader implements h3.a_2, jj.f_2.a_2, sh.a_2.a_3, ac.d_2 {
    /**
     * Kinds 1, 2 and 4 all take the default branch, so bytesMapper, identityMapper and fileMapper
     * behave the same in apply.
     */
    public static final ReportFileReader timeMapper;
    public static final ReportFileReader bytesMapper;
    public static final ReportFileReader identityMapper;
    public static final ReportFileReader stringMapper;
    public static final ReportFileReader fileMapper;
    public final int kind;

    static {
        final int kind1 = 0;
        timeMapper = new ReportFileReader(kind1);
        int i = 1;
        bytesMapper = new ReportFileReader(i);
        int i2 = 2;
        identityMapper = new ReportFileReader(i2);
        int i3 = 3;
        stringMapper = new ReportFileReader(i3);
        int i4 = 4;
        fileMapper = new ReportFileReader(i4);
    }

    public ReportFileReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((Calendar) value).getTimeInMillis();
            case 3:
                {
                    a0_2 report = (a0_2) value;
                    String s = vh.a_2.b.h(report);
                    return s.getBytes(Charset.forName("UTF-8"));
                }
            default:
                // The input must already be a byte[]; anything else throws ClassCastException.
                return (byte[]) value;
        }
    }

    @Override
    public final String b(Object value) {
        Context context = (Context) value;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When no installer is recorded the result is the empty string; otherwise the name goes
        // through FirebaseCommonRegistrar.b before it is returned.
        return installerPackageName == null ? "" : FirebaseCommonRegistrar.b(installerPackageName);
    }

    @Override
    public final Object a(JsonReader reader) throws IOException {
        ei.d_2 encoder = sh.a_2.a;
        rh.f_2.a_2 builder = new rh.f_2.a_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filename")) {
                builder.c(reader.nextString());
            } else if (name.equals("contents")) {
                // contents arrives as base64 text and is stored as raw bytes; flag 2 is
                // Base64.NO_WRAP.
                builder.b(Base64.decode(reader.nextString(), 2));
            } else {
                // Unknown keys are skipped whole, including nested values, so extra fields do not
                // break parsing; a missing key means its builder setter is never called.
                reader.skipValue();
            }
        }

        reader.endObject();
        return builder.a();
    }
}
