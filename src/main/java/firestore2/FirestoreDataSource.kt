/*
 * Holds a FirebaseFirestore instance, exposed read-only as firestore.
 */
package firestore2

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreDataSource constructor(
    val firestore: FirebaseFirestore
)
