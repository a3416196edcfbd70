/*
 * Sets up Dagger Android injection for PurchaseFragment, declaring its subcomponent with
 * PurchaseModule and contributing the subcomponent's builder as the fragment's injector factory.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.purchase.PurchaseFragment;
import com.obrerix.ui.purchase.PurchaseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPurchaseFragment {
    private FragmentBuilder_BindPurchaseFragment() { }

    /**
     * Each injection of a PurchaseFragment builds a new instance of this subcomponent and runs its
     * inject method on that fragment.
     */
    @Subcomponent(modules = PurchaseModule.class)
    public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PurchaseFragment> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PurchaseFragmentSubcomponent.Builder builder);
}
