/*
 * Converts zzahq records into MultiFactorInfo. A record becomes a PhoneMultiFactorInfo when zze()
 * is non-empty, otherwise a TotpMultiFactorInfo when zzb() is non-null, otherwise null. The list
 * method applies this to each element and drops the nulls.
 */
package app.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahq;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

public final class MultiFactorInfoConverter {
    @Nullable
    public static MultiFactorInfo toMultiFactorInfo(zzahq multiFactorInfo) {
        if (multiFactorInfo == null)
            return null;

        // The phone check runs first, so a record with both values set becomes a phone factor.
        if (!TextUtils.isEmpty(multiFactorInfo.zze()))
            return new PhoneMultiFactorInfo(multiFactorInfo.zzd(), multiFactorInfo.zzc(),
                    multiFactorInfo.zza(), Preconditions.checkNotEmpty(multiFactorInfo.zze()));
        else if (multiFactorInfo.zzb() != null)
            return new TotpMultiFactorInfo(multiFactorInfo.zzd(), multiFactorInfo.zzc(),
                    multiFactorInfo.zza(),
                    Preconditions.checkNotNull(multiFactorInfo.zzb(), "totpInfo cannot be null."));

        return null;
    }

    public static ArrayList toMultiFactorInfoList(List multiFactorInfoList) {
        // Null or empty input yields a new empty list, never null.
        if (multiFactorInfoList == null || multiFactorInfoList.isEmpty())
            return new ArrayList();

        ArrayList<MultiFactorInfo> newMultiFactorInfoList = new ArrayList<>();
        // Unchecked cast: an element that is not a zzahq throws ClassCastException here.
        for (zzahq multiFactorInfo : (List<zzahq>) multiFactorInfoList) {
            MultiFactorInfo newMultiFactorInfo = toMultiFactorInfo(multiFactorInfo);
            // Input order is kept among the records that converted.
            if (newMultiFactorInfo != null)
                newMultiFactorInfoList.add(newMultiFactorInfo);
        }

        return newMultiFactorInfoList;
    }
}
