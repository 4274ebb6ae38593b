/*
 * Rebuilds a zzal from a SafeParcel-encoded Parcel. createFromParcel reads the object header to
 * learn where the object ends, then reads one field per loop pass and routes it by field id 1 to 6
 * to the matching list, parcelable or string reader. Any field absent from the parcel stays null
 * in the result. After the loop it checks that reading stopped exactly at the object's end before
 * building the zzal, and newArray supplies the typed array Parcelable requires.
 */
package app.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzal;
import com.google.firebase.auth.internal.zzam;
import com.google.firebase.auth.zzc;

import java.util.ArrayList;

public final class AuthRequestCreator implements Parcelable.Creator {
    @Override
    public final zzal createFromParcel(Parcel paramParcel) {
        // The returned int is the parcel position where this object ends, not a field count.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(paramParcel);
        ArrayList<PhoneMultiFactorInfo> phoneMultiFactorInfos = null;
        zzam sessionToken = null;
        String sessionId = null;
        zzc credential = null;
        zzaf tenantId = null;
        ArrayList<TotpMultiFactorInfo> totpMultiFactorInfos = null;

        // Each pass consumes exactly one field header plus its payload, so the position strictly
        // advances toward the end.
        while (paramParcel.dataPosition() < validateObjectHeader) {
            int fieldHeader = SafeParcelReader.readHeader(paramParcel);

            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    phoneMultiFactorInfos = SafeParcelReader.createTypedList(paramParcel, fieldHeader, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    sessionToken = SafeParcelReader.createParcelable(paramParcel, fieldHeader, zzam.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.createString(paramParcel, fieldHeader);
                    break;
                case 4:
                    credential = SafeParcelReader.createParcelable(paramParcel, fieldHeader, zzc.CREATOR);
                    break;
                case 5:
                    tenantId = SafeParcelReader.createParcelable(paramParcel, fieldHeader, zzaf.CREATOR);
                    break;
                case 6:
                    totpMultiFactorInfos = SafeParcelReader.createTypedList(paramParcel, fieldHeader, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 6 are passed over using the size in their header,
                    // leaving the parcel positioned at the next field.
                    SafeParcelReader.skipUnknownField(paramParcel, fieldHeader);
                    break;
            }
        }
        // Throws a parse exception if the reader stopped anywhere other than the header's end
        // position.
        SafeParcelReader.ensureAtEnd(paramParcel, validateObjectHeader);

        // Arguments follow field id order 1 through 6.
        return new zzal(
                phoneMultiFactorInfos,
                sessionToken,
                sessionId,
                credential,
                tenantId,
                totpMultiFactorInfos);
    }

    @Override
    public final zzal[] newArray(int paramInt) {
        return new zzal[paramInt];
    }
}
