/*
 * Each get() takes a fresh GridSpaceFragment from the provider and returns the
 * show-integration-on-launch flag from its args, boxed as an Object.
 */
package space;

import app.grid2.GridSpaceFragmentArgs;

import javax.inject.Provider;

import dagger.internal.Factory;

import la.unum.design.grid.view.GridSpaceFragment;

public final class FragmentSpaceProvider implements Factory {
    public final Provider<GridSpaceFragment> fragmentProvider;

    public FragmentSpaceProvider(Provider<GridSpaceFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        GridSpaceFragment fragment = fragmentProvider.get();
        return fragment.getArgs().getShowIntegrationOnLaunch();
    }

}
