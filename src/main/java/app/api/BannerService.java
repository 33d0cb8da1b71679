package app.api;

import bp.Continuation;

import com.dravirel.module.pojos.BannerDto;

/**
 * Suspending call resolved through the continuation, like the other service methods.
 */
public interface BannerService {
    public abstract Object fetchBanner(String clientId, Continuation<? super BannerDto
            > continuation);
}
