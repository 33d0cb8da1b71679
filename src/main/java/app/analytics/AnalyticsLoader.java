/*
 * Runnable singleton whose run loads the stored analytics user ID once, for handing to an executor
 * or thread.
 */
package app.analytics;

public final class AnalyticsLoader implements Runnable {
    public final static AnalyticsLoader INSTANCE = new AnalyticsLoader();

    @Override
    public final void run() {
        AnalyticsUserIdStore analyticsUserIdStore = AnalyticsUserIdStore.instance;
        AnalyticsUserIdStore.loadUserId();
    }
}
