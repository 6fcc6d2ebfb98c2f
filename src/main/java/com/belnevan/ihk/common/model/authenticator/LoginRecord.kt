/*
 * Holds a signed-in session and lets it travel through an Android Parcel: the token and its
 * expiry, the user, optional business, permission and machine-permission data, and a role code.
 * writeToParcel emits the fields in a fixed order, and CREATOR must read them back in exactly that
 * order. Each nullable nested object is preceded by a 0/1 presence flag.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.mercer.authenticator.model.UserRecord

data class LoginRecord(

    var token: String,

    var tokenExp: Long,

    var user: UserRecord,

    var userBusiness: AccUserBusinessVO?,

    var userPermission: PermissionRecord?,

    var roleCode: String?,

    val oneMachinePermissions: MachinePermission?

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeLong(tokenExp)
        // The user is written inline with no flag, so UserRecord.createFromParcel must consume
        // exactly what this writes.
        user.writeToParcel(parcel, flags)
        userBusiness.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        userPermission.let {
            parcel.writeInt(if (it == null) 0 else 1)
            // Unlike the other nested objects, the permission is written with writeParcelable, so
            // it is read back with readParcelable and a class loader.
            if (it != null) parcel.writeParcelable(it, flags)
        }
        // roleCode needs no presence flag because writeString and readString round-trip null
        // themselves.
        parcel
            .writeString(roleCode)

        oneMachinePermissions.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRecord> {
        override fun createFromParcel(parcel: Parcel): LoginRecord {
            return LoginRecord(

                parcel.readString()!!,

                parcel.readLong(),

                UserRecord.createFromParcel(parcel),

                parcel.readInt().let { if (it == 0) null else AccUserBusinessVO.createFromParcel(parcel)},

                parcel.readInt().let { if (it == 0) null else parcel.readParcelable<PermissionRecord>(PermissionRecord::class.java.classLoader)},

                parcel.readString(),

                parcel.readInt().let { if (it == 0) null else MachinePermission.createFromParcel(parcel)}
            )
        }

        override fun newArray(size: Int): Array<LoginRecord?> {
            return arrayOfNulls(size)
        }
    }
}
