/*
 * Batch body that replaces an album and its items in one Firestore write batch. It queues a delete
 * for every document reference used as a key in itemsDocumentMap, rewrites the album document from
 * the item's fields, then writes one document per album item into the given collection, named by
 * that item's id.
 */
package firestore2;

import java.util.Map;
import java.util.Set;

import la.unum.design.core.domain.entity.space.NordeBexItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

public final class AlbumWriter implements WriteBatch.Function {
    /**
     * The document the album item itself is written to; itemReference is the collection that
     * receives its album items.
     */
    public final DocumentReference albumReference;
    public final FirestoreSpaceRepository document;
    public final CollectionReference itemReference;
    public final Map itemsDocumentMap;
    public final NordeBexItem itemsMap;

    public AlbumWriter(Map map, DocumentReference documentReference, FirestoreSpaceRepository firestoreSpaceRepository, NordeBexItem nordeBexItem, CollectionReference albumCollection) {
        this.itemsDocumentMap = map;
        this.albumReference = documentReference;
        this.document = firestoreSpaceRepository;
        this.itemsMap = nordeBexItem;
        this.itemReference = albumCollection;
    }

    @Override
    public final void apply(WriteBatch transaction) {
        Map $itemsDocumentMap = this.itemsDocumentMap;
        DocumentReference $document = this.albumReference;
        FirestoreSpaceRepository this$0 = this.document;
        NordeBexItem $item = this.itemsMap;
        CollectionReference $albumReference = this.itemReference;
        Intrinsics.checkNotNullParameter($itemsDocumentMap, "$itemsDocumentMap");
        Intrinsics.checkNotNullParameter($document, "$document");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($albumReference, "$albumReference");
        // Only the keys are read; the map's values play no part here.
        for (Map.Entry entry : (Set<Map.Entry>) $itemsDocumentMap.entrySet()) {
            transaction.delete((DocumentReference) entry.getKey());
        }
        // The album document gets a null id, unlike the album items below, which pass their own id
        // to toFirestoreFields.
        transaction.set($document, this$0.toFirestoreFields($item, null));
        for (NordeBexItem albumItem : $item.getAlbumItems()) {
            // Each album item's id is both its document name in the collection and the id passed
            // into its fields.
            String id = albumItem.requireId();
            transaction.set($albumReference.document(id), this$0.toFirestoreFields(albumItem, id));
        }
    }
}
