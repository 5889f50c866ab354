/*
 * Holds the limits a publish target accepts (media count, file size, content length, hashtag and
 * mention counts, video length and the allowed aspect-ratio range), with a nested ratio type
 * compared field by field.
 */
package app.publish

data class AutoPublishConfig(
  val allowedImageFileTypes: List<String>,
  val isSupported: Boolean,
  val maxAspectRatio: AspectRatio,
  val maxContentLength: Int,
  val maxHashtags: Int,
  val maxMediaCount: Int,
  val maxMediaFileSizeInMb: Int,
  val maxMentions: Int,
  val maxVideoLength: Int,
  val minAspectRatio: AspectRatio,
  val minMediaCount: Int,
  val minVideoLength: Int,
) {
  data class AspectRatio(
    val width: Float,
    val height: Float,
  ) {
    /**
     * Prints as width, colon, height; width 4 and height 5 give 4.0:5.0.
     */
    override fun toString(): String {
      return "$width:$height"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AspectRatio) return false

      if (width != other.width) return false
      if (height != other.height) return false

      return true
    }

    override fun hashCode(): Int {
      var result = width.hashCode()
      result = 31 * result + height.hashCode()
      return result
    }
  }
}
