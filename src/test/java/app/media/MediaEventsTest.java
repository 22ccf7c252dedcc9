package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MediaEventsTest {
    @Test
    public void eventsRecordIntoTheStateOrReachTheListener() {
        MediaState state = new MediaState();
        new IntDispatch(null, 1, null, null).invoke(state);
        assertTrue(state.seeking);
        assertEquals(1, state.discontinuityReason);
        new ResetAction(null, null, null, null, false).invoke(state);
        assertEquals(1, state.loadErrorType);

        List<String> calls = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                calls.add("repeat " + repeatMode);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                calls.add("state " + playbackState);
            }
        };
        new IntDispatch(2, 1).invoke(listener);
        new IntDispatch(3, 2).invoke(listener);
        assertEquals(List.of("repeat 2", "state 3"), calls);
        assertEquals(7, new IntDispatch(7, 1).apply(0));
    }
}
