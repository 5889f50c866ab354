/*
 * Routes a click on the share screen to one of four actions chosen by the integer given at
 * construction. Code 0 tracks an analytics event and schedules the first photo item. Code 1
 * downloads everything through a storage-permission wrapper, and code 2 starts the ShareAll
 * destination. Any other value starts ShareToInstagram, so one class can serve several buttons
 * built against the same fragment.
 */
package app.share;

import android.view.View;

import analytics.AnalyticsManager;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.share.view.ShareFragment;
import la.unum.design.grid.view.share.view.ShareFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 lands in the default branch.
     */
    public final int action;
    public final ShareFragment fragment;

    public ShareClickListener(ShareFragment shareFragment, int i) {
        this.action = i;
        this.fragment = shareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareFragment scheduleFragment = this.fragment;
                AnalyticsManager analyticsManager = scheduleFragment.analytics;
                // analytics is a late-set property on the fragment; if it was never assigned, the
                // click throws instead of silently skipping the event.
                if (analyticsManager != null) {
                    analyticsManager.trackEvent("design_preview_clicked_schedule", null);
                    ShareFragmentViewModel viewModel = scheduleFragment.getViewModel();
                    NordeBexItem nordeBexItem = viewModel.getFirstPhotoItem();
                    // With no first photo item the event is still tracked, but nothing is
                    // scheduled.
                    if (nordeBexItem != null) {
                        viewModel.runWithErrorHandling2(viewModel, new ScheduleAction(viewModel, nordeBexItem));
                        return;
                    }
                    return;
                }
                // Throws UninitializedPropertyAccessException naming analytics; the throw null
                // after it never runs and only ends the case so control cannot fall into case 1.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            case 1:
                ShareFragment downloadFragment = this.fragment;
                // Passes the download action to the fragment's storage-permission wrapper rather
                // than running it directly.
                downloadFragment.runWithStoragePermission(new DownloadAllAction(downloadFragment));
                return;
            case 2:
                ShareFragment shareAllFragment = this.fragment;
                shareAllFragment.getViewModel().start(ShareFragmentViewModel.ShareDestination.ShareAll);
                return;
            default:
                ShareFragment instagramFragment = this.fragment;
                instagramFragment.getViewModel().start(ShareFragmentViewModel.ShareDestination.ShareToInstagram);
                return;
        }
    }
}
