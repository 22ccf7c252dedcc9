package app.ui;

import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * What InstallStatusReceiver (kind 0, the HDMI audio-plug receiver) reports to: the audio
 * attributes and routed device it reads capabilities for, and the callback for new capabilities.
 */
public abstract class AudioRouteHandler {
    /**
     * These are untyped Object fields, so readers must cast them to the platform types themselves.
     */
    public Object audioAttributes;
    public Object routedDevice;

    public abstract void onCapabilitiesChanged(AudioCapabilities capabilities);
}
