/*
 * Rewrites each OkHttp request before it is sent. It copies the method and body into a new
 * builder, sets fixed headers and locale-based headers read from the ServicesModel singleton, then
 * passes the rebuilt request down the chain.
 */
package network.headers;

import com.dravirel.module.ui.model.ServicesModel;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;

/**
 * Adds the app's common headers to every outgoing request.
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        // header replaces any existing value of the same name rather than adding a second one.
        builder.header("Authorization", "null");
        ServicesModel.Companion companion = ServicesModel.Companion;
        String language = companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "ServicesModel.instance().defaultLocale.language");
        // The language and locale headers both receive the default locale's language code, for
        // example "en" for an en_US locale, not a full tag.
        builder.header("language", language);
        String locale = companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(locale, "ServicesModel.instance().defaultLocale.language");
        builder.header("locale", locale);
        builder.header("appName", companion.instance().getAppName());
        builder.header("os", "ANDROID");
        return chain.proceed(builder.build());
    }
}
