package scanstate;

/**
 * A scan progress event: PhotoState, VideoState, AudioState or OtherState.
 */
public abstract class MediaState {
}
