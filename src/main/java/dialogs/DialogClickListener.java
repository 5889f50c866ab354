/*
 * Click handler for an AlbumReleaseFragment dialog whose behavior is chosen by mode. Mode 0 only
 * dismisses the dialog; any other mode first asks a Refreshable host to refresh, then dismisses.
 */
package dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlbumReleaseFragment dialog;

    public DialogClickListener(AlbumReleaseFragment albumReleaseFragment, int i) {
        this.mode = i;
        this.dialog = albumReleaseFragment;
    }

    @Override
    public final void onClick(View view) {
        Refreshable refreshable;
        switch (this.mode) {
            case 0:
                AlbumReleaseFragment this$0 = this.dialog;
                int i = AlbumReleaseFragment.STYLE_NORMAL;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                this$0.dismissAllowingStateLoss();
                return;
            default:
                AlbumReleaseFragment fragment = this.dialog;
                int i2 = AlbumReleaseFragment.STYLE_NORMAL;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The parent fragment is checked before the hosting activity, so a Refreshable
                // parent is used even when the activity is also Refreshable.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment instanceof Refreshable) {
                    refreshable = (Refreshable) parentFragment;
                } else {
                    refreshable = null;
                }
                if (refreshable == null) {
                    FragmentActivity lifecycleActivity = fragment.getActivity();
                    if (lifecycleActivity instanceof Refreshable) {
                        refreshable = (Refreshable) lifecycleActivity;
                    } else {
                        refreshable = null;
                    }
                    // With neither host Refreshable, IllegalStateException is thrown before the
                    // dismiss, so the dialog stays open.
                    if (refreshable == null) {
                        StringBuilder k = new StringBuilder("Receiver needs to implement ");
                        k.append(Refreshable.class.getSimpleName());
                        k.append(" interface");
                        throw new IllegalStateException(k.toString().toString());
                    }
                }
                // refresh runs before the dismiss, while the fragment is still attached to its
                // host.
                refreshable.refresh();
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
