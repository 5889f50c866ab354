package space;

import app.grid2.GridSpaceFragmentArgs;

import di.InstanceSupplier;

import inject.BindingFactory;

import la.unum.design.grid.view.GridSpaceFragment;

public final class FragmentSpaceProvider implements BindingFactory {
    public final InstanceSupplier<GridSpaceFragment> fragmentProvider;

    public FragmentSpaceProvider(InstanceSupplier<GridSpaceFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // Asks the supplier again on every call, then reads the flag from that fragment's
        // navigation arguments.
        GridSpaceFragment fragment = fragmentProvider.get();
        return ((GridSpaceFragmentArgs) fragment.navArgs.getValue()).getShowIntegrationOnLaunch();
    }

}
