/*
 * Turns a Play Services last-location success callback into items on a result channel. The
 * location, which may be null, is logged and sent as a Success. If logging or sending throws, a
 * Success holding null is sent instead. Either way, a Loading item with the default progress state
 * is sent afterwards.
 */
package location;

import android.location.Location;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.channels.SendChannel;
import timber.log.Timber;

/**
 * Forwards the last known location to the channel, then ends the progress state.
 */
public final class LastLocationListener implements OnSuccessListener<Location> {
    public final SendChannel<ApiResult<Location>> channel;

    public LastLocationListener(SendChannel<ApiResult<Location>> channel) {
        this.channel = channel;
    }

    @Override
    public final void onSuccess(Location o) {
        SendChannel<ApiResult<Location>> resultChannel = this.channel;
        Location location = o;
        try {
            Timber.tag("LastLocationUseCase");
            Timber.d(String.valueOf(location));
            // offer does not suspend; when the channel can't take the item it returns false, and
            // that result is ignored here.
            resultChannel.offer(new ApiResult.Success<>(location));
        } catch (Exception e) {
            resultChannel.offer(new ApiResult.Success<>(null));
        } finally {
            // Runs after either branch, so the last item this callback sends is the Loading state.
            resultChannel.offer(new ApiResult.Loading<>(ProgressBarState.Default.INSTANCE));
        }
    }
}
