/*
 * Contract that AssetPackServiceProvider picks an implementation of: two calls returning fg.m_2
 * and five void calls for notifications, clearing, cancelling and session removal.
 */
package app.oblanex;

import java.util.List;
import java.util.Map;

public interface AssetPackService {

    fg.m_2 getSessionStates(Map tags);

    fg.m_2 startDownload(int sessionId, String pack, String tag, int flags);

    void notifyPacksReady(List names);

    void notifyError(int errorCode, String message);

    void clearPending();

    void cancelDownload(int sessionId, String pack, String tag, int flags);

    void removeSession(int sessionId);
}
