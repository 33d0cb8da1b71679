/*
 * Exposes a share method to JavaScript in a web view. The method logs its three arguments,
 * resolves the image string to a Uri through ImageShareHelper, and opens the system share chooser
 * with the URL as text and the image as a stream.
 */
package app.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import sharing.ImageShareHelper;

import logging.AppLogger;

public final class ShareBridge {

    public Context context;

    public FragmentActivity fragment;

    public ShareBridge(Context context, FragmentActivity fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void share(String url, String title, String image) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(image, "image");
        AppLogger.a.a("URL -> " + url);
        AppLogger.a.a("TITLE -> " + title);
        AppLogger.a.a("IMAGE -> " + image);
        // A new helper is built on every call from the stored context and activity.
        ImageShareHelper helper = new ImageShareHelper(this.context, this.fragment);
        synchronized (helper) {
            Uri imageUri = helper.getImageUri(image);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", url);
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.setType("image/*");
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // read the image Uri.
            intent.addFlags(1);
            // The title becomes the chooser's heading.
            Intent chooser = Intent.createChooser(intent, title);
            helper.getContext().startActivity(chooser);
        }
    }
}
