/*
 * Describes an error with its source, optional codes, texts and a string map, and can be passed
 * through Android Parcels. getReason narrows the source and numeric code to one of four Reason
 * values. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order.
 * Nullable ints are preceded by a 0/1 presence flag, and the details map by its size.
 */
package la.unum.design.core.domain.entity.error

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

data class ErrorDetails(
    val errorCode: Int?,
    val errorMessage: String?,
    val errorSubcode: Int?,
    val errorTitle: String?,
    val source: Source,
    val details: Map<String, String>
) : Parcelable {
    @Suppress("MagicNumber")
    fun getReason(): Reason =
        when (source) {
            // Only the two Instagram sources look at errorCode: 250 or 10 gives Permissions, 190
            // gives TokenExpired, 36003 gives AspectRatio, and any other code, null included,
            // gives General.
            Source.InstagramBusiness, Source.InstagramBasic -> when (errorCode) {
                in SuccessCodes.SUCCESS_RANGE,
                10 -> Reason.Permissions
                190 -> Reason.TokenExpired
                36003 -> Reason.AspectRatio
                else -> Reason.General
            }
            // Every other source maps to General whatever the code. Listing them all without an
            // else makes the compiler demand a branch for any new Source value.
            Source.FacebookPage, Source.FacebookPersonal, Source.LinkedIn, Source.Internal, Source.Unsupported -> Reason.General
        }

    /**
     * Parcels store the constant's name and read it back with valueOf, so renaming or removing a
     * constant breaks reading such parcels.
     */
    @Keep
    enum class Source {
        InstagramBusiness,
        InstagramBasic,
        FacebookPage,
        FacebookPersonal,
        LinkedIn,
        Internal,
        Unsupported;

        companion object {
            private const val INSTAGRAM_BUSINESS = "instagram:business"
            private const val INSTAGRAM_BASIC = "instagram:basic_display"
            private const val FACEBOOK_PAGE = "facebook:page"
            private const val FACEBOOK_PERSONAL = "facebook:personal"
            private const val INTERNAL = "internal"
            private const val LINKEDIN = "linkedin"
        }
    }

    @Keep
    enum class Reason {
        General,
        Permissions,
        AspectRatio,
        TokenExpired
    }

    object SuccessCodes {
        /**
         * Codes 200 through 299 inclusive count as Permissions for Instagram sources in getReason.
         */
        val SUCCESS_RANGE: IntRange = 200..299
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for null, otherwise a 1 is followed by the value, so a present code
        // takes two ints.
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        parcel.writeString(errorMessage)
        if (errorSubcode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorSubcode)
        }
        parcel.writeString(errorTitle)
        parcel.writeString(source.name)
        // The entry count comes first so the reader knows how many key/value string pairs follow.
        parcel.writeInt(details.size)
        details.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorDetails> {
            @Suppress("ComplexMethod", "UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ErrorDetails {
                val errorCode = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val errorMessage = parcel.readString()
                val errorSubcode = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val errorTitle = parcel.readString()
                // Throws if the stored name matches no current Source constant.
                val source = Source.valueOf(parcel.readString()!!)
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val details = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    details[parcel.readString()] = parcel.readString()
                }
                return ErrorDetails(
                    errorCode,
                    errorMessage,
                    errorSubcode,
                    errorTitle,
                    source,
                    details as Map<String, String>
                )
            }

            override fun newArray(size: Int): Array<ErrorDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
