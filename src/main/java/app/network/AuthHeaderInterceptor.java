/*
 * OkHttp interceptor that rebuilds each outgoing request with authorization, language, locale, app
 * name and OS headers before passing it on.
 */
package app.network;

import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        // The static token is read on every request, so a changed token applies to the next call;
        // a null token yields the text 'Bearer null'.
        String value = "Bearer " + Utilities.jwtToken;
        requestBuilder.header("Authorization", value);
        // header() replaces any existing value of that name; language and locale both get the
        // default locale's language code, e.g. 'en'.
        String value2 = ServicesModel.Companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(value2, "ServicesModel.instance().defaultLocale.language");
        requestBuilder.header("language", value2);
        String value3 = ServicesModel.Companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(value3, "ServicesModel.instance().defaultLocale.language");
        requestBuilder.header("locale", value3);
        String value4 = ServicesModel.Companion.instance().getAppName();
        requestBuilder.header("appName", value4);
        requestBuilder.header("os", "ANDROID");
        return chain.proceed(requestBuilder.build());
    }
}
