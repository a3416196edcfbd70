/*
 * Lists the fragments and dialog fragments that take part in support-library injection, each with
 * its own module. AppComponent installs this module directly, so these injectors are children of
 * the app graph, not of any activity's. A fragment module can use app-wide singletons, but not
 * bindings from the hosting activity's module, such as MainModule's.
 */
package com.obrerix.di.builder

import com.obrerix.ui.blanklist.BlanklistFragment
import com.obrerix.ui.blanklist.BlanklistModule
import com.obrerix.ui.error.ErrorFragment
import com.obrerix.ui.error.ErrorModule
import com.obrerix.ui.help.HelpFragment
import com.obrerix.ui.help.HelpModule
import com.obrerix.ui.purchase.PurchaseFragment
import com.obrerix.ui.purchase.PurchaseModule
import com.obrerix.ui.settings.SettingsFragment
import com.obrerix.ui.settings.SettingsFragmentModule
import com.obrerix.ui.share.ShareFragment
import com.obrerix.ui.share.ShareModule
import com.obrerix.view.widget.devicerecords.DeviceRecordDialog
import com.obrerix.view.widget.devicerecords.DeviceRecordModule
import com.obrerix.view.widget.exportdialog.ExportDataDialog
import com.obrerix.view.widget.exportdialog.ExportDataModule
import com.obrerix.view.widget.restoredialog.RestoreDataDialog
import com.obrerix.view.widget.restoredialog.RestoreDataModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment and dialog fragment, each with its module (FragmentBuilder_Bind* are
 * their generated subcomponents).
 */
@Module
abstract class FragmentBuilder {

    /**
     * Nine classes are listed; injecting any other fragment through the support injector fails at
     * run time, because its class has no factory in the map.
     */
    @ContributesAndroidInjector(modules = [PurchaseModule::class])
    abstract fun bindPurchaseFragment(): PurchaseFragment

    @ContributesAndroidInjector(modules = [HelpModule::class])
    abstract fun bindHelpFragment(): HelpFragment

    @ContributesAndroidInjector(modules = [ShareModule::class])
    abstract fun bindShareFragment(): ShareFragment

    @ContributesAndroidInjector(modules = [SettingsFragmentModule::class])
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector(modules = [BlanklistModule::class])
    abstract fun bindBlanklistFragment(): BlanklistFragment

    @ContributesAndroidInjector(modules = [ErrorModule::class])
    abstract fun bindErrorFragment(): ErrorFragment

    /**
     * The method names say fragment, but the return types decide what is injected: this entry and
     * the next two serve the export, restore and device record dialogs.
     */
    @ContributesAndroidInjector(modules = [ExportDataModule::class])
    abstract fun bindExportDataFragment(): ExportDataDialog

    @ContributesAndroidInjector(modules = [RestoreDataModule::class])
    abstract fun bindRestoreDataFragment(): RestoreDataDialog

    @ContributesAndroidInjector(modules = [DeviceRecordModule::class])
    abstract fun bindDeviceRecordFragment(): DeviceRecordDialog
}
