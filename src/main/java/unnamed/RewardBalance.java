/*
 * Reward type and amount, readable from JSON and writable to a Parcel with field ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardBalance extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RewardBalance> CREATOR;
    public final String type;
    public final int amount;

    static {
        CREATOR = (Parcelable.Creator)new RewardBalanceCreator();
    }

    public RewardBalance(final String type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static RewardBalance fromJsonArray(final JSONArray jsonArray) throws JSONException {
        // A null or empty array gives null. Only element 0 is read; by org.json rules a missing
        // rb_type gives "" and a missing rb_amount gives 0.
        if (jsonArray != null && jsonArray.length() != 0) {
            return new RewardBalance(jsonArray.getJSONObject(0).optString("rb_type"), jsonArray.getJSONObject(0).optInt("rb_amount"));
        }
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null) {
            if (o instanceof RewardBalance) {
                final RewardBalance rewardBalance = (RewardBalance)o;
                // Two balances are equal only when both type and amount match; type may be null on
                // both sides.
                if (EqualityUtils.equal(this.type, rewardBalance.type) && EqualityUtils.equal(this.amount, rewardBalance.amount)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal balances get equal hashes.
        return Arrays.hashCode(new Object[] { this.type, this.amount });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header opened here must be closed by finishObjectHeader after the fields, which are
        // written under ids 2 and 3.
        final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.type);
        ParcelWriter.writeInt(parcel, 3, this.amount);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
