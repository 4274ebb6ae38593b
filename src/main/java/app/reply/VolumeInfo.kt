package app.reply

/**
 * 音量信息
 */
internal data class VolumeInfo(
    /**
     * 左声道音量
     */
    val left: Float = 1.0F,
    /**
     * 右声道音量
     */
    val right: Float = 1.0F,
)
