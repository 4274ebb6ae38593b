/* Stand-in for the TradPlus SDK (not served; an ad SDK, not rebuilt): keeps the user data given. */
package com.tradplus.ads.base.network;

import com.tradplus.ads.base.network.response.UserDataInfo;

public class TPSettingManager {
    private static final TPSettingManager instance = new TPSettingManager();
    public UserDataInfo userDataInfo;

    public static TPSettingManager getInstance() {
        return instance;
    }

    public void setUserDataInfo(UserDataInfo info) {
        userDataInfo = info;
    }
}
