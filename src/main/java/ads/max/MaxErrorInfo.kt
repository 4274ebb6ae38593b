/*
 * Wraps a MaxError as AdErrorInfo. Its code, message and waterfall name are copied once at
 * construction, so later reads do not touch the MAX error.
 */
package ads.max

import com.applovin.mediation.MaxError
import app.ads3.AdError2 as AdErrorInfo

/**
 * [AdErrorInfo] 接口的实现类，用来关联 MAX 平台的广告错误
 */
internal class MaxErrorInfo(
    private val maxError: MaxError,
) : AdErrorInfo {

    private val code: Int = maxError.code
    private val message: String = maxError.message

    /**
     * A missing waterfall, a null name or any throwable while reading it all become "unknown".
     */
    private val waterfallName: String = try {
        val waterfall = maxError.waterfall
        if (waterfall != null)
            waterfall.name ?: "unknown"
        else
            "unknown"
    } catch (e: Throwable) {
        "unknown"
    }

    override fun getErrorCode(): Int {
        return code
    }

    override fun getMessage(): String {
        return message
    }

    override fun getWaterfallName(): String? {
        return waterfallName
    }

    override fun getNetworkErrorDetail(): String? {
        return null
    }
}
