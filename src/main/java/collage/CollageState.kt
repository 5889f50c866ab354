/*
 * Holds a collage's image list, text list and a color, and copies them to and from a Parcel.
 * writeToParcel writes each list as its size followed by each element's own record, then the
 * color. createFromParcel must read back in exactly that order, or later values land in the wrong
 * fields.
 */
package collage

import android.os.Parcel
import android.os.Parcelable

data class CollageState(
    val images: List<ImageState>,
    val texts: List<TextState>,
    val color: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollageState> {
        override fun createFromParcel(parcel: Parcel): CollageState {
            // The size prefix tells the reader how many records follow. For example, 2 images and
            // 1 text are read as int 2, two image records, int 1, one text record, then the color.
            val imagesSize = parcel.readInt()
            val images = ArrayList<ImageState>(imagesSize)
            repeat(imagesSize) {
                images += ImageState.CREATOR.createFromParcel(parcel)
            }
            val textsSize = parcel.readInt()
            val texts = ArrayList<TextState>(textsSize)
            repeat(textsSize) {
                texts += TextState.CREATOR.createFromParcel(parcel)
            }
            val color = parcel.readInt()
            return CollageState(images, texts, color)
        }

        override fun newArray(size: Int): Array<CollageState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(images.size)
            images.onEach { it.writeToParcel(this, flags) }
            writeInt(texts.size)
            texts.onEach { it.writeToParcel(this, flags) }
            writeInt(color)
        }
    }
}
