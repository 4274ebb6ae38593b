package com.moloco.sdk.internal.services

import android.content.Context
import android.media.AudioManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.moloco.sdk.internal.MolocoLogger

/**
 * AudioServiceImpl gets current app/global audio state.
 */
internal class AudioServiceImpl(context: Context) : AudioService {

    // Allows to access to the audio and ringer modes.
    val audioManager: AudioManager? =
        try {
            // Application context, so the manager is not tied to the caller's context; null on
            // failure.
            ContextCompat.getSystemService(context.applicationContext, AudioManager::class.java)
        } catch (ex: Exception) {
            MolocoLogger.error("AudioServiceImpl", "couldn't get android.media.AudioManager service", ex)
            null
        }

    /**
     * Returns true if the audio stream for music, movies, music, is muted.
     */
    @Suppress("DEPRECATION")
    override fun isMediaVolumeOnMute(): Boolean {
        return when {
            // With no audio service, media is treated as muted.
            audioManager == null -> true
            // isStreamMute exists only from API 23; older versions count zero music volume as
            // muted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                audioManager.isStreamMute(AudioManager.STREAM_MUSIC)

            else -> audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        }
    }
}
