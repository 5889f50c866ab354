package app.share;

import android.view.View;

import analytics.AnalyticsManager;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.share.view.ShareFragment;
import la.unum.design.grid.view.share.view.ShareFragmentViewModel;

import preview.PreviewSection;

import runtime.Intrinsics;

/**
 * One listener class serves four ShareFragment buttons. The action index fixed at construction
 * picks which branch runs on every click.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareFragment fragment;

    public ShareClickListener(ShareFragment shareFragment, int i) {
        this.action = i;
        this.fragment = shareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index other than 0, 1 or 2 falls to the default branch, so an unexpected value
        // starts an Instagram share rather than doing nothing.
        switch (this.action) {
            case 0:
                ShareFragment scheduleFragment = this.fragment;
                PreviewSection[] scheduleSections = ShareFragment.sections;
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                AnalyticsManager analyticsManager = scheduleFragment.analytics;
                // analytics is a late-initialized property. If it was never set, the click throws
                // instead of skipping the tracking call.
                if (analyticsManager != null) {
                    analyticsManager.trackEvent("design_preview_clicked_schedule", null);
                    ShareFragmentViewModel viewModel = scheduleFragment.getViewModel();
                    NordeBexItem nordeBexItem = viewModel.firstPhotoItem;
                    // Scheduling needs a first photo item. With none, the click is still tracked
                    // but nothing is scheduled.
                    if (nordeBexItem != null) {
                        viewModel.runWithErrorHandling(viewModel, new ScheduleAction(viewModel, nordeBexItem, null));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            case 1:
                ShareFragment downloadFragment = this.fragment;
                PreviewSection[] downloadSections = ShareFragment.sections;
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                downloadFragment.runWithStoragePermission(new DownloadPhotosAction(downloadFragment));
                return;
            case 2:
                ShareFragment shareAllFragment = this.fragment;
                PreviewSection[] shareAllSections = ShareFragment.sections;
                Intrinsics.checkNotNullParameter(shareAllFragment, "this$0");
                shareAllFragment.getViewModel().start(ShareFragmentViewModel.ShareDestination.ShareAll);
                return;
            default:
                ShareFragment instagramFragment = this.fragment;
                PreviewSection[] instagramSections = ShareFragment.sections;
                Intrinsics.checkNotNullParameter(instagramFragment, "this$0");
                instagramFragment.getViewModel().start(ShareFragmentViewModel.ShareDestination.ShareToInstagram);
                return;
        }
    }
}
