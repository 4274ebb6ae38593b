/*
 * Static entry points that take an AudioSink and ignore it and every other argument, so calling
 * any setter or the release hook changes nothing. The one method with a result always reports the
 * default unsupported offload support.
 */
package androidx.media3.exoplayer.audio;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;

public final class AudioSinkEvents {
    public static void setPlayerId(AudioSink sink, @Nullable PlayerId playerId) {
    }

    public static void setClock(AudioSink sink, Clock clock) {
    }

    @RequiresApi(23)
    public static void setPreferredDevice(AudioSink sink, @Nullable AudioDeviceInfo audioDeviceInfo) {
    }

    public static void onSinkReleased(AudioSink sink) {
    }

    @RequiresApi(29)
    public static void setOffloadMode(AudioSink sink, int offloadMode) {
    }

    @RequiresApi(29)
    public static void setOffloadDelayPadding(AudioSink sink, int delayInFrames, int paddingInFrames) {
    }

    public static void setStreamStartTimeUs(AudioSink sink, long startTimeUs) {
    }

    /**
     * Never inspects the format, so offload is reported unsupported for every format.
     */
    public static AudioOffloadSupport getOffloadSupport(AudioSink sink, Format format) {
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }
}
