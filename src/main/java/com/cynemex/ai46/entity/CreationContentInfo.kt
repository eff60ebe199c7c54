package com.cynemex.ai46.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One field of a writing tool's form. itemType 1 is an option list ([data]), 2 a single-line
 * input, 3 a multi-line or number input and 4 the summary row of chosen options. Kotlin, so that
 * itemType can be a var over BRVAH's val; stored as JSON by CreationContentConverter.
 */
class CreationContentInfo() : MultiItemEntity, Parcelable {
    override var itemType: Int = 0
    var title: String = ""
    var notNull: Boolean = false
    var data: List<String>? = null
    var inputPrompt: String? = null
    var showClearTextType2: Boolean = false
    var showNumType2: Boolean = false
    var showNumType3: Boolean = false
    var maxType2: Int = 0
    var maxType3: Int = 0
    var spanCount: Int = 0

    constructor(parcel: Parcel) : this() {
        itemType = parcel.readInt()
        title = parcel.readString() ?: ""
        notNull = parcel.readByte() != 0.toByte()
        data = parcel.createStringArrayList()
        inputPrompt = parcel.readString()
        showClearTextType2 = parcel.readByte() != 0.toByte()
        showNumType2 = parcel.readByte() != 0.toByte()
        showNumType3 = parcel.readByte() != 0.toByte()
        maxType2 = parcel.readInt()
        maxType3 = parcel.readInt()
        spanCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeString(title)
        dest.writeByte(if (notNull) 1 else 0)
        dest.writeStringList(data)
        dest.writeString(inputPrompt)
        dest.writeByte(if (showClearTextType2) 1 else 0)
        dest.writeByte(if (showNumType2) 1 else 0)
        dest.writeByte(if (showNumType3) 1 else 0)
        dest.writeInt(maxType2)
        dest.writeInt(maxType3)
        dest.writeInt(spanCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationContentInfo> =
            object : Parcelable.Creator<CreationContentInfo> {
                override fun createFromParcel(parcel: Parcel) = CreationContentInfo(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CreationContentInfo>(size)
            }
    }
}
