/*
 * One click listener serves two screens: each constructor stores a kind and three objects, and
 * onClick casts those objects back to the types that constructor took. Kind 1 opens a reconnect
 * dialog from a preview fragment, while any other kind resolves a create-space exit action by the
 * ordinal of its state.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import logging.Logger2;
import app.publish.PublishInfo;
import app.publish3.InstagramReconnectFragment;

import la.unum.design.core.domain.entity.integration.Integration;
import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceViewModel;

/**
 * Click listener shared by several views; {@link #kind} selects which action runs.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Set only by the constructors, 1 for the preview reconnect button and 2 for the create-space
     * exit; onClick treats every value other than 1 as the exit case.
     */
    public final int kind;
    /**
     * Holds the Button for kind 1 or the ExitAction for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                {
                    PreviewFragment fragment = (PreviewFragment) second;
                    PublishInfo publishInfo = (PublishInfo) third;
                    // Any failure here, including a missing integration, is caught and logged
                    // instead of escaping onClick.
                    try {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Integration integration = publishInfo.getIntegration();
                        // The dialog needs an integration; when it is null the thrown exception
                        // lands in the catch below, so no dialog is shown.
                        if (integration == null) {
                            throw new IllegalStateException("Reconnect permission clicked despite integration not loaded!");
                        }
                        // Passing the child fragment manager attaches the dialog to the preview
                        // fragment.
                        InstagramReconnectFragment.Companion.show(childFragmentManager, integration);
                    } catch (Throwable e) {
                        Logger2.log(e);
                    }
                    return;
                }
            default:
                {
                    CreateSpaceViewModel.ExitAction state = (CreateSpaceViewModel.ExitAction) first;
                    CreateSpaceFragment fragment = (CreateSpaceFragment) second;
                    CreateSpaceViewModel viewModel = (CreateSpaceViewModel) third;
                    // Branches on the declaration order of ExitAction: ordinal 0 (Close) navigates
                    // from the fragment, 1 (Logout) hands CancelAction to the view model, and any
                    // other state does nothing. Reordering the constants changes which action runs.
                    int ordinal = state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            viewModel.handleAction(CreateSpaceViewModel.Action.CancelAction.INSTANCE);
                        }
                    } else {
                        // Pops the navigation back stack from this fragment, leaving the
                        // create-space screen.
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                    return;
                }
        }
    }

    /**
     * Binds a reconnect click; onClick casts second and third back to PreviewFragment and
     * PublishInfo.
     */
    public ClickHandler(Button button, PreviewFragment fragment, PublishInfo publishInfo) {
        kind = 1;
        first = button;
        second = fragment;
        third = publishInfo;
    }

    /**
     * Binds an exit click as kind 2; objects of other types here would make the casts in onClick
     * fail.
     */
    public ClickHandler(CreateSpaceViewModel.ExitAction state, CreateSpaceFragment fragment,
            CreateSpaceViewModel viewModel) {
        kind = 2;
        first = state;
        second = fragment;
        third = viewModel;
    }
}
