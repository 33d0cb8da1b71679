package network.headers;

import com.dravirel.module.ui.model.ServicesModel;

import cs.r_2;
import cs.v_2;
import cs.y_2;

import kotlin.jvm.internal.Intrinsics;

import hs.g_2;

import java.io.IOException;

/**
 * Adds the app's common headers to every outgoing request.
 */
public final class HeaderInterceptor implements r_2 {
    @Override
    public final y_2 intercept(r_2.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        v_2 request = realChain.f;
        v_2.a_2 builder = new v_2.a_2(request);
        // Copies the original method and body before headers are added, so only headers differ
        // from the incoming request.
        builder.e(request.c, request.e);
        // The Authorization header is always sent with the literal text "null".
        builder.a("Authorization", "null");
        ServicesModel.Companion companion = ServicesModel.Companion;
        String language = companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "ServicesModel.instance().defaultLocale.language");
        builder.a("language", language);
        // The locale header repeats the language value from the default locale, not a full
        // language-country tag.
        String locale = companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(locale, "ServicesModel.instance().defaultLocale.language");
        builder.a("locale", locale);
        builder.a("appName", companion.instance().getAppName());
        builder.a("os", "ANDROID");
        return realChain.a(builder.b());
    }
}
