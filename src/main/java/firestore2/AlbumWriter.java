package firestore2;

import java.util.Map;
import java.util.Set;

import la.unum.design.core.domain.entity.space.NordeBexItem;

import checks.Intrinsics;

import store.CollectionRef;

/**
 * Transaction body: one call per key of itemsDocumentMap, then the album document, then one
 * document per album item. itemsMap holds the single album item, and itemReference holds the
 * album's item collection.
 */
public final class AlbumWriter implements com.google.firebase.firestore.k_2.a_2 {
    public final com.google.firebase.firestore.a_2 albumReference;
    public final FirestoreSpaceRepository document;
    public final CollectionRef itemReference;
    public final Map itemsDocumentMap;
    public final NordeBexItem itemsMap;

    public AlbumWriter(Map map, com.google.firebase.firestore.a_2 documentReference, FirestoreSpaceRepository firestoreSpaceRepository, NordeBexItem nordeBexItem, CollectionRef albumCollection) {
        this.itemsDocumentMap = map;
        this.albumReference = documentReference;
        this.document = firestoreSpaceRepository;
        this.itemsMap = nordeBexItem;
        this.itemReference = albumCollection;
    }

    @Override
    public final void a(com.google.firebase.firestore.k_2 transaction) {
        Map $itemsDocumentMap = this.itemsDocumentMap;
        com.google.firebase.firestore.a_2 $document = this.albumReference;
        FirestoreSpaceRepository this$0 = this.document;
        NordeBexItem $item = this.itemsMap;
        CollectionRef $albumReference = this.itemReference;
        Intrinsics.checkNotNullParameter($itemsDocumentMap, "$itemsDocumentMap");
        Intrinsics.checkNotNullParameter($document, "$document");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($albumReference, "$albumReference");
        // Only the map's keys are used; its values are ignored. These calls come before the album
        // writes in the same transaction.
        for (Map.Entry entry : (Set<Map.Entry>) $itemsDocumentMap.entrySet()) {
            transaction.a((com.google.firebase.firestore.a_2) entry.getKey());
        }
        transaction.b($document, this$0.toFirestoreFields($item, null));
        for (NordeBexItem albumItem : $item.getAlbumItems()) {
            String id = albumItem.requireId();
            // The item id names the child document and is also passed to toFirestoreFields.
            transaction.b($albumReference.document(id), this$0.toFirestoreFields(albumItem, id));
        }
    }
}
