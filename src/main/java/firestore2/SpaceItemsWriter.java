package firestore2;

import java.util.Map;
import java.util.Set;

import la.unum.design.core.domain.entity.space.NordeBexItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

/**
 * Transaction body that writes each NordeBexItem in the map to the document reference used as
 * its key. Mode 0 uses transaction.update; every other mode uses transaction.set.
 */
public final class SpaceItemsWriter implements WriteBatch.Function {
    public final int mode;
    public final FirestoreSpaceRepository fragment;
    public final Map itemsDocumentMap;

    public SpaceItemsWriter(Map map, FirestoreSpaceRepository firestoreSpaceRepository, int i) {
        this.mode = i;
        this.itemsDocumentMap = map;
        this.fragment = firestoreSpaceRepository;
    }

    @Override
    public final void apply(WriteBatch transaction) {
        switch (this.mode) {
            case 0:
                Map this_run = this.itemsDocumentMap;
                FirestoreSpaceRepository this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // An empty map writes nothing. Keys must be document references and values
                // NordeBexItem, or the casts throw ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) this_run.entrySet()) {
                    // A null id is passed here, unlike the album item writes, which pass each
                    // item's own id.
                    transaction.update((DocumentReference) entry.getKey(), this$0.toFirestoreFields((NordeBexItem) entry.getValue(), null));
                }
                return;
            default:
                Map itemsMap = this.itemsDocumentMap;
                FirestoreSpaceRepository repository = this.fragment;
                Intrinsics.checkNotNullParameter(itemsMap, "$this_run");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                for (Map.Entry entry2 : (Set<Map.Entry>) itemsMap.entrySet()) {
                    transaction.set((DocumentReference) entry2.getKey(), repository.toFirestoreFields((NordeBexItem) entry2.getValue(), null));
                }
                return;
        }
    }
}
