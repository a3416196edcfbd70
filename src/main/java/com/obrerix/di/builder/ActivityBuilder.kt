/*
 * Lists the activities that take part in Android injection and, for each, the module whose
 * bindings only that activity's injector can see. The AppComponent installs this module, so each
 * activity's subcomponent is a child of the app graph. Its module can use every app-wide
 * singleton, such as DataManager or SchedulerProvider, while the app graph cannot see the screen
 * module. At injection time the activity's class is looked up in a map of injector factories
 * filled from these declarations.
 */
package com.obrerix.di.builder

import com.obrerix.ui.chooseacontacts.ChooseContactActivity
import com.obrerix.ui.chooseacontacts.ChooseContactModule
import com.obrerix.ui.choosephone.ChoosePhoneActivity
import com.obrerix.ui.choosephone.ChoosePhoneModule
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageActivity
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageModule
import com.obrerix.ui.editquicktag.EditQuickTagActivity
import com.obrerix.ui.editquicktag.EditQuickTagModule
import com.obrerix.ui.editweblink.EditWebLinkActivity
import com.obrerix.ui.editweblink.EditWebLinkModule
import com.obrerix.ui.login.LoginActivity
import com.obrerix.ui.login.LoginModule
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.main.MainModule
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.more.MoreModule
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyModule
import com.obrerix.ui.quickMsg.QuickMessageActivity
import com.obrerix.ui.quickMsg.QuickMessageModule
import com.obrerix.ui.settings.SettingActivity
import com.obrerix.ui.settings.SettingsActivityModule
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.start.StartModule
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.obrerix.ui.termsofuse.TermsOfUseModule
import com.obrerix.ui.verifycode.VerifyCodeActivity
import com.obrerix.ui.verifycode.VerifyCodeModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per activity, each with its screen's module (ActivityBuilder_Bind* are their
 * generated subcomponents).
 */
@Module
abstract class ActivityBuilder {

    /**
     * The return type, not the method name, is the key: the method is never called, and an
     * activity missing from this list fails when it asks to be injected.
     */
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector(modules = [VerifyCodeModule::class])
    abstract fun bindVerifyCodeActivity(): VerifyCodeActivity

    @ContributesAndroidInjector(modules = [MoreModule::class])
    abstract fun bindMoreActivity(): MoreActivity

    @ContributesAndroidInjector(modules = [ChoosePhoneModule::class])
    abstract fun bindChoosePhoneActivity(): ChoosePhoneActivity

    /**
     * SettingActivity takes SettingsActivityModule, while the settings fragment has its own module
     * in FragmentBuilder, so the bindings of the two stay apart.
     */
    @ContributesAndroidInjector(modules = [SettingsActivityModule::class])
    abstract fun bindSettingActivity(): SettingActivity

    @ContributesAndroidInjector(modules = [EditQuickTagModule::class])
    abstract fun bindEditQuickTagActivity(): EditQuickTagActivity

    @ContributesAndroidInjector(modules = [StartModule::class])
    abstract fun bindStartActivity(): StartActivity

    @ContributesAndroidInjector(modules = [PrivacyPolicyModule::class])
    abstract fun bindPrivacyPolicyActivity(): PrivacyPolicyActivity

    @ContributesAndroidInjector(modules = [TermsOfUseModule::class])
    abstract fun bindTermsOfUseActivity(): TermsOfUseActivity

    @ContributesAndroidInjector(modules = [EditWebLinkModule::class])
    abstract fun bindEditWebLinkActivity(): EditWebLinkActivity

    @ContributesAndroidInjector(modules = [ConfirmRemovingMessageModule::class])
    abstract fun bindConfirmRemovingMessageActivity(): ConfirmRemovingMessageActivity

    @ContributesAndroidInjector(modules = [QuickMessageModule::class])
    abstract fun bindQuickMessageActivity(): QuickMessageActivity

    /**
     * Each new activity that injects fields needs an entry like this one, with a module that
     * provides what its fields ask for.
     */
    @ContributesAndroidInjector(modules = [ChooseContactModule::class])
    abstract fun bindChooseContactActivity(): ChooseContactActivity
}
