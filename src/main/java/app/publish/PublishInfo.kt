/*
 * Describes one scheduled or past post (group, thumbnail, date, caption, status, integration and
 * its origin) and carries it through an Android Parcel. writeToParcel and the private Parcel
 * constructor must stay mirror images: fields go in a fixed order, and the nullable integration
 * fields carry a 0/1 presence flag. The two sealed hierarchies rely on writeParcelable recording
 * the subclass name, so readParcelable can find the right CREATOR. isPast and isIntegrationMissing
 * are fixed at construction, and equals and hashCode cover only the ten constructor fields.
 */
package app.publish

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.time.Instant
import la.unum.design.core.domain.entity.error.ErrorDetails
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType

data class PublishInfo(
    val groupId: String,
    val thumbnail: Uri,
    val publishDate: Instant,
    val caption: String?,
    val isVideo: Boolean,
    val status: PublishStatus,
    val integrationId: String,
    val integrationType: IntegrationType?,
    val integration: Integration?,
    val source: PublishSource
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any reorder shifts every
     * later read. Each !! throws if a non-null field comes back null. Because this runs the
     * primary constructor, isPast is recomputed against the clock when the object is unparceled,
     * not carried over.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(PublishInfo::class.java.classLoader)!!,
        parcel.readSerializable() as Instant,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(PublishInfo::class.java.classLoader)!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) IntegrationType.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) Integration.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(PublishInfo::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        // writeParcelable stores the class name ahead of the content, and readParcelable uses that
        // name to choose a creator. For status and source, this name is the only thing that tells
        // the subclasses apart.
        parcel.writeParcelable(thumbnail, flags)
        parcel.writeSerializable(publishDate)
        parcel.writeString(caption)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeParcelable(status, flags)
        parcel.writeString(integrationId)
        // The enum is stored by name, not ordinal, so reordering IntegrationType constants does
        // not change how a parcel reads back.
        if (integrationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(integrationType.name)
        }
        if (integration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            integration.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(source, flags)
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    sealed class PublishStatus : Parcelable {
        /**
         * The stateless status singletons write a placeholder int that their creator reads and
         * discards, keeping both sides aligned. Identity is restored by returning the same object.
         */
        object DraftStatus : PublishStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DraftStatus> = object : Parcelable.Creator<DraftStatus> {
                override fun createFromParcel(parcel: Parcel): DraftStatus {
                    parcel.readInt()
                    return DraftStatus
                }

                override fun newArray(size: Int): Array<DraftStatus?> = arrayOfNulls(size)
            }
        }

        object PendingStatus : PublishStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PendingStatus> = object : Parcelable.Creator<PendingStatus> {
                override fun createFromParcel(parcel: Parcel): PendingStatus {
                    parcel.readInt()
                    return PendingStatus
                }

                override fun newArray(size: Int): Array<PendingStatus?> = arrayOfNulls(size)
            }
        }

        /**
         * Error's content is just the ErrorDetails layout, with no marker of its own. The subclass
         * is known only from the class name written by the outer writeParcelable.
         */
        data class Error(val details: ErrorDetails) : PublishStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                details.writeToParcel(dest, flags)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that
             * readParcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(ErrorDetails.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }

        object PublishedStatus : PublishStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PublishedStatus> = object : Parcelable.Creator<PublishedStatus> {
                override fun createFromParcel(parcel: Parcel): PublishedStatus {
                    parcel.readInt()
                    return PublishedStatus
                }

                override fun newArray(size: Int): Array<PublishedStatus?> = arrayOfNulls(size)
            }
        }
    }

    sealed class PublishSource : Parcelable {
        data class Standalone(val documentKey: String) : PublishSource() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(documentKey)
            }

            companion object CREATOR : Parcelable.Creator<Standalone> {
                override fun createFromParcel(parcel: Parcel): Standalone {
                    return Standalone(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Standalone?> = arrayOfNulls(size)
            }
        }

        data class Space(
            val spaceId: String,
            val nordeBexItemId: String
        ) : PublishSource() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Space is read back in the same order: spaceId first, then nordeBexItemId.
                dest.writeString(spaceId)
                dest.writeString(nordeBexItemId)
            }

            companion object CREATOR : Parcelable.Creator<Space> {
                override fun createFromParcel(parcel: Parcel): Space {
                    // Arguments are evaluated left to right, so spaceId is read before
                    // nordeBexItemId, matching the write order.
                    return Space(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Space?> = arrayOfNulls(size)
            }
        }

        data class LegacyApi(val jobId: String) : PublishSource() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(jobId)
            }

            companion object CREATOR : Parcelable.Creator<LegacyApi> {
                override fun createFromParcel(parcel: Parcel): LegacyApi {
                    return LegacyApi(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LegacyApi?> = arrayOfNulls(size)
            }
        }
    }

    // Evaluated once, when the instance is created.
    val isPast: Boolean = publishDate.isBefore(Instant.now())

    /**
     * Like isPast, this is computed once, but integration is a val, so it cannot go stale.
     */
    val isIntegrationMissing: Boolean = integration == null

    /**
     * Returns the one id each source variant is identified by. For Space that is nordeBexItemId,
     * so spaceId is never returned. The when is exhaustive over the sealed class, so adding a
     * variant fails to compile until a branch is added here.
     */
    val sourceId: String
        get() = when (source) {
            is PublishSource.LegacyApi -> source.jobId
            is PublishSource.Space -> source.nordeBexItemId
            is PublishSource.Standalone -> source.documentKey
        }

    /**
     * Compares the same ten constructor fields a data class would. Because isPast is left out, two
     * instances built at different moments can be equal while their isPast values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishInfo) return false

        if (groupId != other.groupId) return false
        if (thumbnail != other.thumbnail) return false
        if (publishDate != other.publishDate) return false
        if (caption != other.caption) return false
        if (isVideo != other.isVideo) return false
        if (status != other.status) return false
        if (integrationId != other.integrationId) return false
        if (integrationType != other.integrationType) return false
        if (integration != other.integration) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31, so equal objects hash equally. Null
     * fields add 0 and isVideo adds 1 or 0. For example, with a groupId hash of 5 and a thumbnail
     * hash of 7, the result is 31*5+7 = 162 before the date is folded in.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (if (isVideo) 1 else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + integrationId.hashCode()
        result = 31 * result + (integrationType?.hashCode() ?: 0)
        result = 31 * result + (integration?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Delegates to the private Parcel constructor. newArray returns an array of nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PublishInfo> {
        override fun createFromParcel(parcel: Parcel): PublishInfo {
            return PublishInfo(parcel)
        }

        override fun newArray(size: Int): Array<PublishInfo?> {
            return arrayOfNulls(size)
        }
    }
}
