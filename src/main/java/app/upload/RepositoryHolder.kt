/*
 * Wraps the file storage used for uploads as its own holder type.
 */
package app.upload

import app.account.repository.FileStorage

class RepositoryHolder(val uploadingRepository: FileStorage)
