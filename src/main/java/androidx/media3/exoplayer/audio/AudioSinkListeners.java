/*
 * Static callbacks that take an AudioSink.Listener plus event data and have empty bodies.
 * Position, underrun, offload, silence, readiness, error and track events passed here never reach
 * the listener and leave no state behind. No call order is required.
 */
package androidx.media3.exoplayer.audio;

public final class AudioSinkListeners {
    public static void onPositionAdvanced(AudioSink.Listener listener, long positionUs) {
    }

    public static void onUnderrun(AudioSink.Listener listener) {
    }

    public static void onOffloadStarted(AudioSink.Listener listener) {
    }

    public static void onSkipSilenceChanged(AudioSink.Listener listener) {
    }

    public static void onSinkReady(AudioSink.Listener listener) {
    }

    public static void onAudioSinkError(AudioSink.Listener listener, Exception audioSinkError) {
    }

    public static void onAudioTrackCreated(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioTrackInitialized(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }
}
