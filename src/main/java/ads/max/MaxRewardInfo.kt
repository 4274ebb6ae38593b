/*
 * Exposes a MaxReward as RewardInfo, reading its amount on every call.
 */
package ads.max

import com.applovin.mediation.MaxReward
import app.ads3.RewardInfo

/**
 * [RewardInfo] 接口的实现类，与 MAX 平台 Reward 数据建立关联
 */
internal class MaxRewardInfo(
    private val reward: MaxReward
) : RewardInfo {

    override val amount: Int
        get() = reward.amount
}
