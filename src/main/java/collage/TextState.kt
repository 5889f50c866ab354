/*
 * Holds one text item's translation, rotation, stacking index, scale, column count, string and
 * color, and copies them through a Parcel. Its field order differs from ImageState and starts with
 * translation, so this class's reader must mirror this class's own writer.
 */
package collage

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

data class TextState(
    val translation: PointF,
    var rotationAngle: Float,
    val zIndex: Int,
    var scale: Float,
    val columnsCount: Int,
    val text: String,
    val color: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TextState> {
        override fun createFromParcel(parcel: Parcel): TextState {
            return TextState(
                translation = parcel.readParcelable(TextState::class.java.classLoader)!!,
                rotationAngle = parcel.readFloat(),
                zIndex = parcel.readInt(),
                scale = parcel.readFloat(),
                columnsCount = parcel.readInt(),
                text = parcel.readString()!!,
                color = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TextState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeParcelable(translation, flags)
            writeFloat(rotationAngle)
            writeInt(zIndex)
            writeFloat(scale)
            writeInt(columnsCount)
            writeString(text)
            writeInt(color)
        }
    }
}
