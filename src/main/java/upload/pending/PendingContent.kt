/*
 * Pairs a space and item id with a local Uri and creation Date.
 */
package upload.pending

import android.net.Uri
import java.util.Date

data class PendingContent(
  val spaceId: String,
  val nordeBexItemId: String,
  val localUri: Uri,
  val createAt: Date
)
