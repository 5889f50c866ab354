// Library-internal shapes merged by R8 into ItemCarouselBinding (kotlin-reflect's type resolver
// context, Firestore's RemoteEvent and mutation batch result, a custom tabs session), moved here
// verbatim from it and kept out of the build.
package customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import aidl.ICustomTabsCallback;
import aidl.ICustomTabsService;

import app.adapter.ConcurrencyFactory;

import com.google.protobuf.h_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lang.Lazy;

import model.SnapshotVersion;

import modules.ModuleData;

import mutation.MutationBatch;

import qualifiers.DefaultTypeQualifiers;

import resolve.ResolverComponents;
import resolve.TypeParameterResolver;

import types.TypeResolver;

import checks.Intrinsics;

/**
 * Holds up to five values in the untyped fields first to fifth; the constructor that ran sets
 * kind, and kind says how the fields must be cast back (kind 2, for example, keeps a
 * SnapshotVersion, two maps and two sets).
 */
public final class ItemCarouselLibraryShapes {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Kinds set here are 0, 1, 2 and 4.
     */
    public final int kind;

    /**
     * Sets kind 4 and keeps the Lazy delegate twice, in third and fourth; fifth is built last and
     * receives this, so first through fourth are already set when TypeResolver gets the object.
     */
    public ItemCarouselLibraryShapes(ResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy delegateForDefaultTypeQualifiers) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        Intrinsics.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.first = components;
        this.second = typeParameterResolver;
        this.third = delegateForDefaultTypeQualifiers;
        this.fourth = delegateForDefaultTypeQualifiers;
        this.fifth = new TypeResolver(this, typeParameterResolver);
    }

    /**
     * Each call reads the Lazy in fourth and casts its value to DefaultTypeQualifiers; only a kind
     * 4 object stores a Lazy there.
     */
    public DefaultTypeQualifiers getLazyValue() {
        return (DefaultTypeQualifiers) ((Lazy) this.fourth).getValue();
    }

    /**
     * Presumes kind 4: on a kind 0 object first is a plain Object, so this cast, and the one in
     * getSettings, throws ClassCastException.
     */
    public ModuleData getModuleData() {
        return ((ResolverComponents) this.first).moduleData;
    }

    public ConcurrencyFactory getSettings() {
        return ((ResolverComponents) this.first).settings;
    }

    @Override
    public String toString() {
        // Only kind 2 gets a readable form, listing its five fields in constructor order; every
        // other kind falls back to Object's toString.
        switch (this.kind) {
            case 2:
                StringBuilder k = android.support.v4.media.d_2.a("RemoteEvent{snapshotVersion=");
                k.append(((SnapshotVersion) this.first));
                k.append(", targetChanges=");
                k.append(((Map) this.second));
                k.append(", targetMismatches=");
                k.append(((Set) this.third));
                k.append(", documentUpdates=");
                k.append(((Map) this.fourth));
                k.append(", resolvedLimboDocuments=");
                k.append(((Set) this.fifth));
                k.append('}');
                return k.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 keeps its five arguments in parameter order, without null checks.
     */
    public ItemCarouselLibraryShapes(MutationBatch authUser, SnapshotVersion getAccountUseCase, List list, h_2 data, com.google.firebase.database.collection.c collection) {
        this.kind = 1;
        this.first = authUser;
        this.second = getAccountUseCase;
        this.third = list;
        this.fourth = data;
        this.fifth = collection;
    }

    /**
     * Kind 2 keeps the event parts in the same order that toString prints them.
     */
    public ItemCarouselLibraryShapes(SnapshotVersion snapshotVersion, Map targetChanges, Set targetMismatches, Map documentUpdates, Set resolvedLimboDocuments) {
        this.kind = 2;
        this.first = snapshotVersion;
        this.second = targetChanges;
        this.third = targetMismatches;
        this.fourth = documentUpdates;
        this.fifth = resolvedLimboDocuments;
    }

    /**
     * Kind 0 has four inputs, so first gets a new Object of its own and the four arguments move to
     * second through fifth.
     */
    public ItemCarouselLibraryShapes(ICustomTabsService service, ICustomTabsCallback callback, ComponentName mServiceComponentName, PendingIntent sessionToBeRestored) {
        this.kind = 0;
        this.first = new Object();
        this.second = service;
        this.third = callback;
        this.fourth = mServiceComponentName;
        this.fifth = sessionToBeRestored;
    }
}
