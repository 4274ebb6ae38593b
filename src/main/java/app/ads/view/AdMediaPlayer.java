/*
 * Declares per-media load, play, pause and stop calls plus release and callback registration.
 * Callback declares no methods.
 */
package app.ads.view;

import com.tp.adx.sdk.bean.InnerAdMediaInfo;

public interface AdMediaPlayer {

    interface Callback { }

    void loadAd(InnerAdMediaInfo mediaInfo, Object timeline);

    void stopAd(InnerAdMediaInfo mediaInfo);

    void playAd(InnerAdMediaInfo mediaInfo);

    void pauseAd(InnerAdMediaInfo mediaInfo);

    void release();

    void addCallback(Callback callback);
}
