package location;

import android.location.Location;

import channels.ResultChannel;
import channels.ResultChannelImpl;

import logging.Logger;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;

import tasks.OnSuccessListener;

/**
 * Forwards the last known location to the channel, then always sends a default progress state.
 */
public final class LastLocationListener implements OnSuccessListener {
    public final ResultChannelImpl channel;

    public LastLocationListener(ResultChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public final void onSuccess(Object o) {
        ResultChannel resultChannel = this.channel;
        Location location = (Location) o;
        try {
            Logger.Tree tree = Logger.DEFAULT;
            tree.tag("LastLocationUseCase");
            tree.debug(location.toString());
            // If logging throws, for example on a null location, a success with null is sent
            // instead.
            resultChannel.offer(new ApiResult.Success<>(location));
        } catch (Exception e) {
            resultChannel.offer(new ApiResult.Success<>(null));
        } finally {
            // the default progress state is always sent after the location result
            resultChannel.offer(new ApiResult.Error<>(ProgressBarState.Default.INSTANCE));
        }
    }
}
