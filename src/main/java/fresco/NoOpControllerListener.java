/*
 * Do-nothing ControllerListener, usable directly or as a base that overrides only the events it
 * needs.
 */
package fresco;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

public class NoOpControllerListener<INFO> implements ControllerListener<INFO> {

    /**
     * Shared raw-typed instance; having no state, it can serve every caller.
     */
    public static final NoOpControllerListener INSTANCE = new NoOpControllerListener<>();

    @Override
    public void onSubmit(String id, @Nullable INFO callerContext) {}

    @Override
    public void onFinalImageSet(
            String id,
            @Nullable INFO imageInfo,
            @Nullable Animatable animatable) {}

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {}

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {}

    @Override
    public void onFailure(String id, Throwable throwable) {}

    /**
     * Final, unlike the other callbacks, so subclasses cannot override release handling.
     */
    @Override
    public final void onRelease(String id) {}

}
