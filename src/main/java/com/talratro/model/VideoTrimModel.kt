package com.talratro.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the trim screen works on: the picked clips, the chosen music (empty for none) and the
 * movie they belong to. Sent as the "trimModel" extra.
 */
class VideoTrimModel() : Parcelable {
    var videoList: ArrayList<String>? = null
    var musicPath: String = ""
    var movieId: Long = 0

    constructor(parcel: Parcel) : this() {
        videoList = parcel.createStringArrayList()
        musicPath = parcel.readString() ?: ""
        movieId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(videoList)
        parcel.writeString(musicPath)
        parcel.writeLong(movieId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoTrimModel> {
        override fun createFromParcel(parcel: Parcel): VideoTrimModel = VideoTrimModel(parcel)

        override fun newArray(size: Int): Array<VideoTrimModel?> = arrayOfNulls(size)
    }
}
