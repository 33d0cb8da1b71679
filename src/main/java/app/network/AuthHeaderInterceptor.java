package app.network;

import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;

import http.Interceptor;
import http.Request;
import http.Response;

import kotlin.jvm.internal.Intrinsics;

import pipeline.RealInterceptorChain;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originalRequest = realChain.request;
        Request.Builder requestBuilder = new Request.Builder(originalRequest);
        requestBuilder.method(originalRequest.method, originalRequest.body);
        // The token is read per request, so a new token applies to the next call.
        String value = "Bearer " + Utilities.token;
        requestBuilder.header("Authorization", value);
        String value2 = ServicesModel.Companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(value2, "ServicesModel.instance().defaultLocale.language");
        requestBuilder.header("language", value2);
        // The locale header carries the language code, the same value as the language header.
        String value3 = ServicesModel.Companion.instance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(value3, "ServicesModel.instance().defaultLocale.language");
        requestBuilder.header("locale", value3);
        String value4 = ServicesModel.Companion.instance().getAppName();
        requestBuilder.header("appName", value4);
        requestBuilder.header("os", "ANDROID");
        return realChain.proceed(requestBuilder.build());
    }
}
