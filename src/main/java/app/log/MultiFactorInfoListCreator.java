/*
 * SafeParcel reader for zzbj holding two optional typed lists: field id 1 is read as phone factors
 * and id 2 as TOTP factors. Other ids are skipped, and a list missing from the parcel stays null.
 * The loop stops at the end position taken from the object header, and that position is checked
 * before construction.
 */
package app.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzbj;

import java.util.ArrayList;

public final class MultiFactorInfoListCreator implements Parcelable.Creator<zzbj> {

    @Override
    public final zzbj createFromParcel(Parcel source) {
        // The returned int is the parcel position where this object ends.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(source);

        ArrayList<PhoneMultiFactorInfo> phoneMultiFactorInfos = null;
        ArrayList<TotpMultiFactorInfo> totpMultiFactorInfos = null;

        while (source.dataPosition() < validateObjectHeader) {
            int fieldHeader = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);
            switch (fieldId) {
                case 1:
                    phoneMultiFactorInfos = SafeParcelReader.createTypedList(source, fieldHeader, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    totpMultiFactorInfos = SafeParcelReader.createTypedList(source, fieldHeader, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, fieldHeader);
            }
        }
        // Throws a parse exception if reading did not stop exactly at that end position.
        SafeParcelReader.ensureAtEnd(source, validateObjectHeader);
        // Arguments are phone list first, then TOTP list, matching field ids 1 and 2.
        return new zzbj(phoneMultiFactorInfos, totpMultiFactorInfos);
    }

    @Override
    public final zzbj[] newArray(int size) {
        return new zzbj[size];
    }
}
