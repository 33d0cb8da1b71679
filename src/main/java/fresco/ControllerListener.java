/*
 * Callback contract for image-controller events, each keyed by a string id: submit, final image
 * set, intermediate set or failure, failure and release.
 */
package fresco;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

public interface ControllerListener<INFO> {

    void onSubmit(
            String id,
            @Nullable INFO callerContext);

    void onFinalImageSet(
            String id,
            @Nullable INFO imageInfo,
            @Nullable Animatable anim);

    void onFailure(String id, Throwable throwable);

    void onRelease(String id);

    void onIntermediateImageSet(
            String id,
            Object imageInfo);

    void onIntermediateImageFailed(String id, Throwable throwable);

}
