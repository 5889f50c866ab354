/*
 * Converts JSON strings to android Uri with Uri.parse, and converts Uri back to a string with
 * toString.
 */
package la.unum.design.network.moshi

import android.net.Uri

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
object UriAdapter {
  @FromJson
  fun fromJson(url: String): Uri {
    return Uri.parse(url)
  }

  @ToJson
  fun toJson(uri: Uri): String {
    return uri.toString()
  }
}
