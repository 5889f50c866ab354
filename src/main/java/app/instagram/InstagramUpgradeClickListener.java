/*
 * Click listener for the Instagram upgrade screen. A mode code fixed at construction decides
 * whether a click navigates back up the navigation graph or sends the user to Instagram. Both
 * branches act through the held fragment, and requireContext throws if that fragment is not
 * attached, so clicks must only arrive while it is shown.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import la.unum.design.R;
import la.unum.design.core.extension.Fragment_ExtensionKt;
import la.unum.design.grid.view.integration.InstagramUpgradeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramUpgradeClickListener implements View.OnClickListener {

    public final int mode;

    public final InstagramUpgradeFragment fragment;

    public InstagramUpgradeClickListener(InstagramUpgradeFragment instagramUpgradeFragment, int i) {
        this.mode = i;
        this.fragment = instagramUpgradeFragment;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 navigates up with the fragment's navigation controller; any other mode opens
        // Instagram.
        switch (mode) {
            case 0:
                InstagramUpgradeFragment instagramUpgradeFragment = this.fragment;
                // Fails fast if the fragment reference is null, before any navigation is
                // attempted.
                Intrinsics.checkNotNullParameter(instagramUpgradeFragment, "this$0");
                FragmentKt.findNavController(instagramUpgradeFragment).navigateUp();
                return;

            default:

                // Widened to Fragment, since this branch uses only the base Fragment API.
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Open the Instagram app, or its web page when the app is not installed
                Intent launchIntentForPackage = fragment.requireContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                // getLaunchIntentForPackage returns null when no launchable package with that name
                // is found, and that null selects the web fallback.
                if (launchIntentForPackage != null) {
                    fragment.startActivity(launchIntentForPackage);
                } else {
                    // The fallback URL comes from string resources, so it can change without
                    // editing this listener.
                    String string = fragment.getString(R.string.url_instagram);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.url_instagram)");
                    Fragment_ExtensionKt.openUrl(fragment, string);
                }
                return;
        }

    }

}
