package recentorders;

import kotlin.coroutines.Continuation;

import com.dravirel.module.pojos.RecentOrdersDto;

import java.util.List;

/**
 * Fetches recent orders; a suspending call seen from Java.
 */
public interface RecentOrdersFetcher {
    /**
     * Returns either the result list or a suspension marker; the continuation receives the list
     * when the call resumes later.
     */
    Object fetchRecentOrders(int page, Continuation<? super List<RecentOrdersDto>> continuation);
}
