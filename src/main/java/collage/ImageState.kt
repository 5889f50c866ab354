/*
 * Holds one collage image's rotation angle, scale, translation, stacking index and source Uri, and
 * copies them field by field through a Parcel. rotationAngle and scale are mutable, so the data
 * class's equals and hashCode for an instance change when they are edited.
 */
package collage

import android.graphics.PointF
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageState(
    var rotationAngle: Float,
    var scale: Float,
    val translation: PointF,
    val zIndex: Int,
    val uri: Uri,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageState> {
        override fun createFromParcel(parcel: Parcel): ImageState {
            return ImageState(
                rotationAngle = parcel.readFloat(),
                scale = parcel.readFloat(),
                translation = parcel.readParcelable(ImageState::class.java.classLoader)!!,
                zIndex = parcel.readInt(),
                uri = parcel.readParcelable(ImageState::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ImageState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeFloat(rotationAngle)
            writeFloat(scale)
            writeParcelable(translation, flags)
            writeInt(zIndex)
            writeParcelable(uri, flags)
        }
    }
}
