/*
 * Holds the external storage write and read permissions, which are requested together.
 */
package app.permissions

import android.Manifest

object StoragePermissions {

    val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

}
