/*
 * Supplies ExoMediaDrm instances by passing each scheme UUID straight to FrameworkMediaDrm.b.
 */
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public final class p implements ExoMediaDrm.Provider {
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.b(uuid);
    }
}
