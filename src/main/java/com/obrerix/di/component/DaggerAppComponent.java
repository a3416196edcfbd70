/*
 * Builds the app's object graph for Dagger's Android injection. A root component holds cached
 * application-wide objects: context, preferences helper, billing manager, database, data layer and
 * schedulers. It also keeps one provider per screen that hands out a fresh subcomponent builder.
 * PhoneTagsApp calls inject once, which gives it two dispatching injectors keyed by activity class
 * and by fragment class. When a screen later asks to be injected, its class picks a builder, which
 * is seeded with the screen and built; the subcomponent then has the screen's module make a view
 * model and a ViewModelProvider.Factory around it, and stores that factory on the screen.
 * builder().application(app).build() must run first, because build refuses to go on without an
 * application.
 */
package com.obrerix.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrerix.PhoneTagsApp;
import com.obrerix.PhoneTagsApp_MembersInjector;
import com.obrerix.base.BaseActivity_MembersInjector;
import com.obrerix.base.BaseDialogFragment_MembersInjector;
import com.obrerix.base.BaseFragment_MembersInjector;
import com.obrerix.data.AppDataManager;
import com.obrerix.data.AppDataManager_Factory;
import com.obrerix.data.DataManager;
import com.obrerix.data.local.AppDatabase;
import com.obrerix.data.local.AppDbHelper;
import com.obrerix.data.local.AppDbHelper_Factory;
import com.obrerix.data.local.DbHelper;
import com.obrerix.di.builder.ActivityBuilder_BindChooseContactActivity;
import com.obrerix.di.builder.ActivityBuilder_BindChoosePhoneActivity;
import com.obrerix.di.builder.ActivityBuilder_BindConfirmRemovingMessageActivity;
import com.obrerix.di.builder.ActivityBuilder_BindEditQuickTagActivity;
import com.obrerix.di.builder.ActivityBuilder_BindEditWebLinkActivity;
import com.obrerix.di.builder.ActivityBuilder_BindLoginActivity;
import com.obrerix.di.builder.ActivityBuilder_BindMainActivity;
import com.obrerix.di.builder.ActivityBuilder_BindMoreActivity;
import com.obrerix.di.builder.ActivityBuilder_BindPrivacyPolicyActivity;
import com.obrerix.di.builder.ActivityBuilder_BindQuickMessageActivity;
import com.obrerix.di.builder.ActivityBuilder_BindSettingActivity;
import com.obrerix.di.builder.ActivityBuilder_BindStartActivity;
import com.obrerix.di.builder.ActivityBuilder_BindTermsOfUseActivity;
import com.obrerix.di.builder.ActivityBuilder_BindVerifyCodeActivity;
import com.obrerix.di.builder.FragmentBuilder_BindBlanklistFragment;
import com.obrerix.di.builder.FragmentBuilder_BindDeviceRecordFragment;
import com.obrerix.di.builder.FragmentBuilder_BindErrorFragment;
import com.obrerix.di.builder.FragmentBuilder_BindExportDataFragment;
import com.obrerix.di.builder.FragmentBuilder_BindHelpFragment;
import com.obrerix.di.builder.FragmentBuilder_BindPurchaseFragment;
import com.obrerix.di.builder.FragmentBuilder_BindRestoreDataFragment;
import com.obrerix.di.builder.FragmentBuilder_BindSettingsFragment;
import com.obrerix.di.builder.FragmentBuilder_BindShareFragment;
import com.obrerix.di.module.AppModule;
import com.obrerix.di.module.AppModule_ProvideAppDatabaseFactory;
import com.obrerix.di.module.AppModule_ProvideBillingClientManagerFactory;
import com.obrerix.di.module.AppModule_ProvideContextFactory;
import com.obrerix.di.module.AppModule_ProvideDataManagerFactory;
import com.obrerix.di.module.AppModule_ProvideDbHelperFactory;
import com.obrerix.di.module.AppModule_ProvideSchedulerProviderFactory;
import com.obrerix.di.module.AppModule_ProvideSharedPreferenceHelperFactory;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.ui.blanklist.BlanklistFragment;
import com.obrerix.ui.blanklist.BlanklistModule;
import com.obrerix.ui.blanklist.BlanklistModule_ProvideBlanklistViewModelFactory;
import com.obrerix.ui.blanklist.BlanklistModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.blanklist.BlanklistViewModel;
import com.obrerix.ui.chooseacontacts.ChooseContactActivity;
import com.obrerix.ui.chooseacontacts.ChooseContactModule;
import com.obrerix.ui.chooseacontacts.ChooseContactModule_ProvideChoosePhoneViewModelFactory;
import com.obrerix.ui.chooseacontacts.ChooseContactModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.chooseacontacts.ChooseContactViewModel;
import com.obrerix.ui.choosephone.ChoosePhoneActivity;
import com.obrerix.ui.choosephone.ChoosePhoneModule;
import com.obrerix.ui.choosephone.ChoosePhoneModule_ProvideChoosePhoneViewModelFactory;
import com.obrerix.ui.choosephone.ChoosePhoneModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.choosephone.ChoosePhoneViewModel;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageActivity;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageModule;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageViewModel;
import com.obrerix.ui.editquicktag.EditQuickTagActivity;
import com.obrerix.ui.editquicktag.EditQuickTagModule;
import com.obrerix.ui.editquicktag.EditQuickTagModule_ProvideEditQuickTagViewModelFactory;
import com.obrerix.ui.editquicktag.EditQuickTagModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.editquicktag.EditQuickTagViewModel;
import com.obrerix.ui.editweblink.EditWebLinkActivity;
import com.obrerix.ui.editweblink.EditWebLinkModule;
import com.obrerix.ui.editweblink.EditWebLinkModule_ProvideEditQuickTagViewModelFactory;
import com.obrerix.ui.editweblink.EditWebLinkModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.editweblink.EditWebLinkViewModel;
import com.obrerix.ui.error.ErrorFragment;
import com.obrerix.ui.error.ErrorModule;
import com.obrerix.ui.error.ErrorModule_ProvideSettingsViewModelFactory;
import com.obrerix.ui.error.ErrorModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.error.ErrorViewModel;
import com.obrerix.ui.help.HelpFragment;
import com.obrerix.ui.help.HelpModule;
import com.obrerix.ui.help.HelpModule_ProvideHelpViewModelFactory;
import com.obrerix.ui.help.HelpModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.help.HelpViewModel;
import com.obrerix.ui.login.LoginActivity;
import com.obrerix.ui.login.LoginModule;
import com.obrerix.ui.login.LoginModule_ProvideLoginViewModelFactory;
import com.obrerix.ui.login.LoginModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.login.LoginViewModel;
import com.obrerix.ui.main.MainActivity;
import com.obrerix.ui.main.MainModule;
import com.obrerix.ui.main.MainModule_ProvideMainViewModelFactory;
import com.obrerix.ui.main.MainModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.main.MainViewModel;
import com.obrerix.ui.more.MoreActivity;
import com.obrerix.ui.more.MoreModule;
import com.obrerix.ui.more.MoreModule_ProvideMoreViewModelFactory;
import com.obrerix.ui.more.MoreModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.more.MoreViewModel;
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity;
import com.obrerix.ui.privacypolicy.PrivacyPolicyModule;
import com.obrerix.ui.privacypolicy.PrivacyPolicyModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.privacypolicy.PrivacyPolicyModule_ProviderViewModelFactory;
import com.obrerix.ui.privacypolicy.PrivacyPolicyViewModel;
import com.obrerix.ui.purchase.PurchaseFragment;
import com.obrerix.ui.purchase.PurchaseModule;
import com.obrerix.ui.purchase.PurchaseModule_ProvidePurchaseViewModelFactory;
import com.obrerix.ui.purchase.PurchaseModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.purchase.PurchaseViewModel;
import com.obrerix.ui.quickMsg.QuickMessageActivity;
import com.obrerix.ui.quickMsg.QuickMessageModule;
import com.obrerix.ui.quickMsg.QuickMessageModule_ProvideQuickMessageModuleFactory;
import com.obrerix.ui.quickMsg.QuickMessageModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.quickMsg.QuickMessageViewModel;
import com.obrerix.ui.settings.SettingActivity;
import com.obrerix.ui.settings.SettingsActivityModule;
import com.obrerix.ui.settings.SettingsActivityModule_ProvideSettingActivityViewModelFactory;
import com.obrerix.ui.settings.SettingsActivityModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.settings.SettingsActivityViewModel;
import com.obrerix.ui.settings.SettingsFragment;
import com.obrerix.ui.settings.SettingsFragmentModule;
import com.obrerix.ui.settings.SettingsFragmentModule_ProvideSettingsViewModelFactory;
import com.obrerix.ui.settings.SettingsFragmentModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.settings.SettingsFragmentViewModel;
import com.obrerix.ui.share.ShareFragment;
import com.obrerix.ui.share.ShareModule;
import com.obrerix.ui.share.ShareModule_ProvideShareViewModelFactory;
import com.obrerix.ui.share.ShareModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.share.ShareViewModel;
import com.obrerix.ui.start.StartActivity;
import com.obrerix.ui.start.StartModule;
import com.obrerix.ui.start.StartModule_ProvideStartViewModelFactory;
import com.obrerix.ui.start.StartModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.start.StartViewModel;
import com.obrerix.ui.termsofuse.TermsOfUseActivity;
import com.obrerix.ui.termsofuse.TermsOfUseModule;
import com.obrerix.ui.termsofuse.TermsOfUseModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.termsofuse.TermsOfUseModule_ProviderViewModelFactory;
import com.obrerix.ui.termsofuse.TermsOfUseViewModel;
import com.obrerix.ui.verifycode.VerifyCodeActivity;
import com.obrerix.ui.verifycode.VerifyCodeModule;
import com.obrerix.ui.verifycode.VerifyCodeModule_ProvideVerifyCodeViewModelFactory;
import com.obrerix.ui.verifycode.VerifyCodeModule_ProvideViewModelFactoryFactory;
import com.obrerix.ui.verifycode.VerifyCodeViewModel;
import com.obrerix.utils.SharedPreferenceHelper;
import com.obrerix.view.widget.devicerecords.DeviceRecordDialog;
import com.obrerix.view.widget.devicerecords.DeviceRecordModule;
import com.obrerix.view.widget.devicerecords.DeviceRecordModule_ProvideShareViewModelFactory;
import com.obrerix.view.widget.devicerecords.DeviceRecordModule_ProvideViewModelFactoryFactory;
import com.obrerix.view.widget.devicerecords.DeviceRecordViewModel;
import com.obrerix.view.widget.exportdialog.ExportDataDialog;
import com.obrerix.view.widget.exportdialog.ExportDataModule;
import com.obrerix.view.widget.exportdialog.ExportDataModule_ProvideShareViewModelFactory;
import com.obrerix.view.widget.exportdialog.ExportDataModule_ProvideViewModelFactoryFactory;
import com.obrerix.view.widget.exportdialog.ExportDialogViewModel;
import com.obrerix.view.widget.restoredialog.RestoreDataDialog;
import com.obrerix.view.widget.restoredialog.RestoreDataModule;
import com.obrerix.view.widget.restoredialog.RestoreDataModule_ProvideShareViewModelFactory;
import com.obrerix.view.widget.restoredialog.RestoreDataModule_ProvideViewModelFactoryFactory;
import com.obrerix.view.widget.restoredialog.RestoreDialogViewModel;
import com.utils.SchedulerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings come from the raw Provider casts in the two map builders below.
 * Those casts let each typed subcomponent-builder provider stand in as a provider of
 * AndroidInjector.Factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // One provider per screen: 14 activities, then 9 fragments and dialogs. initialize sets each one
  // to an anonymous Provider that returns a new builder on every get, so no subcomponent is ever
  // shared between two screen instances.
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent.Builder> verifyCodeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent.Builder> moreActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent.Builder> choosePhoneActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent.Builder> editQuickTagActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindStartActivity.StartActivitySubcomponent.Builder> startActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder> privacyPolicyActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent.Builder> termsOfUseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent.Builder> editWebLinkActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent.Builder> confirmRemovingMessageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent.Builder> quickMessageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent.Builder> chooseContactActivitySubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent.Builder> purchaseFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.Builder> shareFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent.Builder> blanklistFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent.Builder> exportDataDialogSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent.Builder> restoreDataDialogSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent.Builder> deviceRecordDialogSubcomponentBuilderProvider;

  // Wraps the PhoneTagsApp given to the builder. It is the root of every application binding,
  // because the context that most other objects need is derived from it.
  private Provider<PhoneTagsApp> applicationProvider;

  // This and every provider below it are wrapped in DoubleCheck. Each creates its object on the
  // first get and returns that same object on every later get for the life of this component.
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferenceHelper> provideSharedPreferenceHelperProvider;

  private Provider<BillingClientManager> provideBillingClientManagerProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  // The DbHelper binding is produced by AppModule from the AppDbHelper singleton, so it is cached
  // separately from appDbHelperProvider. Whether the two hand out the same object depends on that
  // module method.
  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  // getDataManager reads this provider directly, while every view model receives the DataManager
  // from provideDataManagerProvider instead. The two are different bindings, each cached on its
  // own.
  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  // Depends on nothing else in the graph; AppModule builds it from the module alone.
  private Provider<SchedulerProvider> provideSchedulerProvider;

  // Only reachable through Builder.build. By then an application is known to be present and a
  // default AppModule has been filled in, so initialize can read both without checks.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Entry point for creating the graph: callers chain application(...) and then build(). A build
  // without application throws IllegalStateException, and a null application throws
  // NullPointerException in the setter.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds the table the activity dispatcher uses to find a subcomponent builder for an activity's
  // class; an activity whose class is not a key here cannot be injected through this dispatcher. A
  // new 14-entry map is made on every call.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Each typed provider is cast to a raw Provider so it fits the map's value type. The cast is
    // sound because every builder class here extends a subcomponent builder, and in Dagger Android
    // such a builder is itself an AndroidInjector.Factory whose create seeds the instance and then
    // builds.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(14).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(VerifyCodeActivity.class, (Provider) verifyCodeActivitySubcomponentBuilderProvider).put(MoreActivity.class, (Provider) moreActivitySubcomponentBuilderProvider).put(ChoosePhoneActivity.class, (Provider) choosePhoneActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(EditQuickTagActivity.class, (Provider) editQuickTagActivitySubcomponentBuilderProvider).put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyActivitySubcomponentBuilderProvider).put(TermsOfUseActivity.class, (Provider) termsOfUseActivitySubcomponentBuilderProvider).put(EditWebLinkActivity.class, (Provider) editWebLinkActivitySubcomponentBuilderProvider).put(ConfirmRemovingMessageActivity.class, (Provider) confirmRemovingMessageActivitySubcomponentBuilderProvider).put(QuickMessageActivity.class, (Provider) quickMessageActivitySubcomponentBuilderProvider).put(ChooseContactActivity.class, (Provider) chooseContactActivitySubcomponentBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity(
      ) {
    // Makes a new dispatcher around a new map on each call. injectPhoneTagsApp calls this once per
    // injection of the app, so the app ends up holding one activity dispatcher.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Same scheme for androidx fragments, with 9 entries. The export, restore and device-record
  // dialogs are keyed here as well, so they are injected through the fragment dispatcher and not
  // through a separate dialog table.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2(
      ) {
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(9).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentBuilderProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentBuilderProvider).put(ShareFragment.class, (Provider) shareFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(BlanklistFragment.class, (Provider) blanklistFragmentSubcomponentBuilderProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider).put(ExportDataDialog.class, (Provider) exportDataDialogSubcomponentBuilderProvider).put(RestoreDataDialog.class, (Provider) restoreDataDialogSubcomponentBuilderProvider).put(DeviceRecordDialog.class, (Provider) deviceRecordDialogSubcomponentBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
      ) {
    // Called once from injectPhoneTagsApp, which gives the app its fragment dispatcher alongside
    // the activity one.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  // Fills every provider field. The screen-builder providers come first and depend on nothing. The
  // application bindings after them must keep their dependency order, because each factory
  // captures the provider fields as they stand at the moment it is created.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get returns a new MainActivitySubcomponentBuilder. As an inner class, the builder and
    // the subcomponent it creates read this component's cached providers when they need them.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Same pattern for login: a new builder per request, so each LoginActivity gets its own
    // subcomponent and module.
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    // VerifyCodeActivity builder provider; it is listed in the activity map under
    // VerifyCodeActivity.class.
    this.verifyCodeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent.Builder get(
          ) {
        return new VerifyCodeActivitySubcomponentBuilder();
      }
    };
    this.moreActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent.Builder get() {
        return new MoreActivitySubcomponentBuilder();
      }
    };
    this.choosePhoneActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent.Builder get(
          ) {
        return new ChoosePhoneActivitySubcomponentBuilder();
      }
    };
    // The SettingActivity builder provider is distinct from the SettingsFragment provider further
    // down; each screen has its own module and view model type.
    this.settingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    this.editQuickTagActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent.Builder get(
          ) {
        return new EditQuickTagActivitySubcomponentBuilder();
      }
    };
    this.startActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindStartActivity.StartActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindStartActivity.StartActivitySubcomponent.Builder get() {
        return new StartActivitySubcomponentBuilder();
      }
    };
    this.privacyPolicyActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder get(
          ) {
        return new PrivacyPolicyActivitySubcomponentBuilder();
      }
    };
    this.termsOfUseActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent.Builder get(
          ) {
        return new TermsOfUseActivitySubcomponentBuilder();
      }
    };
    this.editWebLinkActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent.Builder get(
          ) {
        return new EditWebLinkActivitySubcomponentBuilder();
      }
    };
    // A ConfirmRemovingMessageActivity injection gets a new builder from here each time the
    // dispatcher looks up that activity class.
    this.confirmRemovingMessageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent.Builder get(
          ) {
        return new ConfirmRemovingMessageActivitySubcomponentBuilder();
      }
    };
    this.quickMessageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent.Builder get(
          ) {
        return new QuickMessageActivitySubcomponentBuilder();
      }
    };
    this.chooseContactActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent.Builder get(
          ) {
        return new ChooseContactActivitySubcomponentBuilder();
      }
    };
    // Fragment builder providers begin here. They are matched with the fragment map rather than
    // the activity map.
    this.purchaseFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent.Builder get(
          ) {
        return new PurchaseFragmentSubcomponentBuilder();
      }
    };
    this.helpFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent.Builder get() {
        return new HelpFragmentSubcomponentBuilder();
      }
    };
    this.shareFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.Builder get() {
        return new ShareFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.blanklistFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent.Builder get() {
        return new BlanklistFragmentSubcomponentBuilder();
      }
    };
    this.errorFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent.Builder get() {
        return new ErrorFragmentSubcomponentBuilder();
      }
    };
    // The three dialog builder providers follow the fragment pattern. Their subcomponents store
    // the factory through BaseDialogFragment instead of BaseFragment.
    this.exportDataDialogSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent.Builder get(
          ) {
        return new ExportDataDialogSubcomponentBuilder();
      }
    };
    this.restoreDataDialogSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent.Builder get(
          ) {
        return new RestoreDataDialogSubcomponentBuilder();
      }
    };
    this.deviceRecordDialogSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent.Builder get(
          ) {
        return new DeviceRecordDialogSubcomponentBuilder();
      }
    };
    // InstanceFactory returns the stored application on every get and never creates one;
    // Builder.build has already ensured it is non-null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The context depends only on the application. The preferences helper, billing manager and
    // database all capture provideContextProvider, so this line must stay above them.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // The preferences helper is shared by every view model built below, so a value written through
    // it on one screen is visible to the others.
    this.provideSharedPreferenceHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferenceHelperFactory.create(builder.appModule, provideContextProvider));
    this.provideBillingClientManagerProvider = DoubleCheck.provider(AppModule_ProvideBillingClientManagerFactory.create(builder.appModule, provideContextProvider));
    // The database must be assigned before the next line, because AppDbHelper_Factory captures
    // provideAppDatabaseProvider when it is created; reversing the two would hand it a field that
    // is still null.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, provideContextProvider));
    // The concrete helper is cached on its own, and the DbHelper binding on the next line is
    // derived from it.
    this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(provideAppDatabaseProvider));
    // The DbHelper binding goes through AppModule and is fed by the AppDbHelper singleton created
    // just above.
    this.provideDbHelperProvider = DoubleCheck.provider(AppModule_ProvideDbHelperFactory.create(builder.appModule, appDbHelperProvider));
    // AppDataManager needs both the DbHelper binding and the context, so both of those fields must
    // already be set here.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideDbHelperProvider, provideContextProvider));
    // The DataManager binding is what every view model below receives. AppModule produces it from
    // the AppDataManager singleton.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, appDataManagerProvider));
    // Schedulers come from AppModule with no graph inputs, so this line could go anywhere in
    // initialize.
    this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(builder.appModule));
  }

  @Override
  public void inject(PhoneTagsApp app) {
    // Delegates to injectPhoneTagsApp. Screens can only be injected through the app's dispatchers
    // after this call has stored them.
    injectPhoneTagsApp(app);
  }

  @Override
  public SharedPreferenceHelper getSharedPreference() {
    // The first call creates the helper through AppModule, after the context if needed, and caches
    // it. Later calls and all view models get that same object.
    return provideSharedPreferenceHelperProvider.get();
  }

  @Override
  public BillingClientManager getBillingClientManager() {
    // Returns the billing manager singleton, which is the same one given to the main, edit-tag,
    // edit-link, purchase and settings-fragment view models.
    return provideBillingClientManagerProvider.get();
  }

  @Override
  public AppDataManager getDataManager() {
    // Returns the AppDataManager singleton directly, not the DataManager binding that the view
    // models receive. The first call also creates the DbHelper chain, the database and the context
    // if they do not exist yet.
    return appDataManagerProvider.get();
  }

  private PhoneTagsApp injectPhoneTagsApp(PhoneTagsApp instance) {
    // Each call builds a new activity map and dispatcher and stores it on the app. Calling inject
    // again replaces the dispatchers stored by an earlier call.
    PhoneTagsApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    // The fragment dispatcher is stored second; it covers both the plain fragments and the three
    // dialog classes.
    PhoneTagsApp_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  // Collects the application and an AppModule. This builder has no setter for appModule, so build
  // always supplies a new AppModule.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private PhoneTagsApp application;

    @Override
    public AppComponent build() {
      // No module was supplied, so a default AppModule is constructed; every application binding
      // in initialize reads this field.
      if(appModule == null) {
      	this.appModule = new AppModule();
      }
      // The application is required, because without it there is no context and the graph has no
      // root. The check happens here, at build time, and not in the setter.
      if(application == null) {
        throw new IllegalStateException(PhoneTagsApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(PhoneTagsApp application) {
      // Null is rejected at once with NullPointerException. The method returns this so that build
      // can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // One builder per MainActivity injection. The dispatcher's provider makes it, create calls
  // seedInstance with the activity, and build returns the subcomponent.
  private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainModule mainModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // MainModule has no setter, so each build constructs a new one. Every injected MainActivity
      // therefore works with its own module instance.
      if(mainModule == null) {
      	this.mainModule = new MainModule();
      }
      // Build fails with IllegalStateException if seedInstance was never called, so a subcomponent
      // cannot exist without the activity it belongs to.
      if(seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      // Rejects a null activity with NullPointerException before anything is stored.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Keeps only the module. The shared dependencies come from the enclosing component's cached
  // providers, which this inner class reads directly.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainModule mainModule;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * This is the only view model here that also receives the Context, alongside the data manager,
     * schedulers, preferences and billing manager. The first call anywhere to
     * provideDataManagerProvider.get creates, in order: context, database, AppDbHelper, DbHelper,
     * AppDataManager and then DataManager.
     */
    private MainViewModel getMainViewModel() {
      return MainModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(mainModule, provideContextProvider.get(), provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get(), provideBillingClientManagerProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory wraps a view model created just before it. Each call to getFactory therefore
      // asks the module for a new view model, since nothing is cached in this class.
      return MainModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(mainModule, getMainViewModel());
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Copies the module reference; build has already made sure it is non-null.
      this.mainModule = builder.mainModule;
    }

    @Override
    public void inject(MainActivity arg0) {
      // The dispatcher's call arrives here and is passed on to the member injection below.
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Stores the factory on the activity through BaseActivity's member injector. Nothing else on
      // the activity is set by this subcomponent.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Login builder. It follows the same protocol: a fresh instance per injection, the activity
  // given through seedInstance, then build.
  private final class LoginActivitySubcomponentBuilder extends ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginModule loginModule;

    private LoginActivity seedInstance;

    @Override
    public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent build() {
      // Supplies a new LoginModule, since none can be set from outside this builder.
      if(loginModule == null) {
      	this.loginModule = new LoginModule();
      }
      // Refuses to build for no activity, just as the other screen builders do.
      if(seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Login subcomponent. It holds its module and reads the singletons from the enclosing component.
  private final class LoginActivitySubcomponentImpl implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
    private LoginModule loginModule;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The login view model gets the shared data manager, schedulers and preferences helper, but no
     * billing manager or context.
     */
    private LoginViewModel getLoginViewModel() {
      return LoginModule_ProvideLoginViewModelFactory.proxyProvideLoginViewModel(loginModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the new login view model in the factory that the activity will use to obtain it.
      return LoginModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(loginModule, getLoginViewModel());
    }

    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.loginModule = builder.loginModule;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Hands the factory to the activity through the BaseActivity member injector shared by all
      // 14 activities.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for the verify-code screen; it is looked up by VerifyCodeActivity.class in the
  // activity map.
  private final class VerifyCodeActivitySubcomponentBuilder extends ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent.Builder {
    private VerifyCodeModule verifyCodeModule;

    private VerifyCodeActivity seedInstance;

    @Override
    public ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent build() {
      // Defaults the module, which this builder never receives from elsewhere.
      if(verifyCodeModule == null) {
      	this.verifyCodeModule = new VerifyCodeModule();
      }
      // A missing seed activity stops the build with IllegalStateException.
      if(seedInstance == null) {
        throw new IllegalStateException(VerifyCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyCodeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Verify-code subcomponent. One is built per injected VerifyCodeActivity.
  private final class VerifyCodeActivitySubcomponentImpl implements ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent {
    private VerifyCodeModule verifyCodeModule;

    private VerifyCodeActivitySubcomponentImpl(VerifyCodeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Verify-code view model from the three shared singletons: data manager, schedulers and
     * preferences helper.
     */
    private VerifyCodeViewModel getVerifyCodeViewModel() {
      return VerifyCodeModule_ProvideVerifyCodeViewModelFactory.proxyProvideVerifyCodeViewModel(verifyCodeModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory around that view model is created on each injection and is not reused.
      return VerifyCodeModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(verifyCodeModule, getVerifyCodeViewModel());
    }

    private void initialize(final VerifyCodeActivitySubcomponentBuilder builder) {
      this.verifyCodeModule = builder.verifyCodeModule;
    }

    @Override
    public void inject(VerifyCodeActivity arg0) {
      injectVerifyCodeActivity(arg0);
    }

    private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
      // Sets the factory on the verify-code activity through BaseActivity's injector.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for MoreActivity, with the same seed-then-build order as the others.
  private final class MoreActivitySubcomponentBuilder extends ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent.Builder {
    private MoreModule moreModule;

    private MoreActivity seedInstance;

    @Override
    public ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent build() {
      // A new MoreModule is created here for each build.
      if(moreModule == null) {
      	this.moreModule = new MoreModule();
      }
      // Building without seedInstance throws rather than producing a subcomponent with no
      // activity.
      if(seedInstance == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for one MoreActivity.
  private final class MoreActivitySubcomponentImpl implements ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent {
    private MoreModule moreModule;

    private MoreActivitySubcomponentImpl(MoreActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * More view model from the data manager, schedulers and preferences helper; it receives no
     * billing manager.
     */
    private MoreViewModel getMoreViewModel() {
      return MoreModule_ProvideMoreViewModelFactory.proxyProvideMoreViewModel(moreModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The module turns that view model into the factory that the activity stores.
      return MoreModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(moreModule, getMoreViewModel());
    }

    private void initialize(final MoreActivitySubcomponentBuilder builder) {
      this.moreModule = builder.moreModule;
    }

    @Override
    public void inject(MoreActivity arg0) {
      injectMoreActivity(arg0);
    }

    private MoreActivity injectMoreActivity(MoreActivity instance) {
      // Stores the factory on MoreActivity through the base activity injector.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ChoosePhoneActivity.
  private final class ChoosePhoneActivitySubcomponentBuilder extends ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent.Builder {
    private ChoosePhoneModule choosePhoneModule;

    private ChoosePhoneActivity seedInstance;

    @Override
    public ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent build() {
      // The module is always constructed here because it has no setter.
      if(choosePhoneModule == null) {
      	this.choosePhoneModule = new ChoosePhoneModule();
      }
      // The seed activity must have been given before build.
      if(seedInstance == null) {
        throw new IllegalStateException(ChoosePhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new ChoosePhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChoosePhoneActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for one ChoosePhoneActivity injection.
  private final class ChoosePhoneActivitySubcomponentImpl implements ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent {
    private ChoosePhoneModule choosePhoneModule;

    private ChoosePhoneActivitySubcomponentImpl(ChoosePhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The choose-phone view model gets the three shared dependencies: data manager, schedulers and
     * preferences helper.
     */
    private ChoosePhoneViewModel getChoosePhoneViewModel() {
      return ChoosePhoneModule_ProvideChoosePhoneViewModelFactory.proxyProvideChoosePhoneViewModel(choosePhoneModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory wraps the fresh choose-phone view model.
      return ChoosePhoneModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(choosePhoneModule, getChoosePhoneViewModel());
    }

    private void initialize(final ChoosePhoneActivitySubcomponentBuilder builder) {
      this.choosePhoneModule = builder.choosePhoneModule;
    }

    @Override
    public void inject(ChoosePhoneActivity arg0) {
      injectChoosePhoneActivity(arg0);
    }

    private ChoosePhoneActivity injectChoosePhoneActivity(ChoosePhoneActivity instance) {
      // Stores the factory on the choose-phone activity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for SettingActivity, which pairs with SettingsActivityModule, not with the fragment's
  // settings module.
  private final class SettingActivitySubcomponentBuilder extends ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingsActivityModule settingsActivityModule;

    private SettingActivity seedInstance;

    @Override
    public ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent build() {
      // A default SettingsActivityModule is built for each subcomponent.
      if(settingsActivityModule == null) {
      	this.settingsActivityModule = new SettingsActivityModule();
      }
      // Build throws if SettingActivity was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for SettingActivity. It is separate from the settings fragment's subcomponent,
  // which has its own module and view model.
  private final class SettingActivitySubcomponentImpl implements ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent {
    private SettingsActivityModule settingsActivityModule;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The activity-level settings view model gets data manager, schedulers and preferences; unlike
     * the settings fragment's view model, it gets no billing manager.
     */
    private SettingsActivityViewModel getSettingsActivityViewModel() {
      return SettingsActivityModule_ProvideSettingActivityViewModelFactory.proxyProvideSettingActivityViewModel(settingsActivityModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps that view model for the activity's factory field.
      return SettingsActivityModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(settingsActivityModule, getSettingsActivityViewModel());
    }

    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      this.settingsActivityModule = builder.settingsActivityModule;
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // Stores the factory on SettingActivity through the base activity injector.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for EditQuickTagActivity.
  private final class EditQuickTagActivitySubcomponentBuilder extends ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent.Builder {
    private EditQuickTagModule editQuickTagModule;

    private EditQuickTagActivity seedInstance;

    @Override
    public ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent build() {
      // Supplies the default EditQuickTagModule.
      if(editQuickTagModule == null) {
      	this.editQuickTagModule = new EditQuickTagModule();
      }
      // A missing seed activity ends the build with IllegalStateException.
      if(seedInstance == null) {
        throw new IllegalStateException(EditQuickTagActivity.class.getCanonicalName() + " must be set");
      }
      return new EditQuickTagActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditQuickTagActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for one EditQuickTagActivity.
  private final class EditQuickTagActivitySubcomponentImpl implements ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent {
    private EditQuickTagModule editQuickTagModule;

    private EditQuickTagActivitySubcomponentImpl(EditQuickTagActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Besides data manager, schedulers and preferences, this view model receives the billing
     * manager singleton, the same one returned by getBillingClientManager.
     */
    private EditQuickTagViewModel getEditQuickTagViewModel() {
      return EditQuickTagModule_ProvideEditQuickTagViewModelFactory.proxyProvideEditQuickTagViewModel(editQuickTagModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get(), provideBillingClientManagerProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory wraps the view model created on the line above.
      return EditQuickTagModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(editQuickTagModule, getEditQuickTagViewModel());
    }

    private void initialize(final EditQuickTagActivitySubcomponentBuilder builder) {
      this.editQuickTagModule = builder.editQuickTagModule;
    }

    @Override
    public void inject(EditQuickTagActivity arg0) {
      injectEditQuickTagActivity(arg0);
    }

    private EditQuickTagActivity injectEditQuickTagActivity(EditQuickTagActivity instance) {
      // Stores the factory on the edit-tag activity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for StartActivity, keyed by StartActivity.class in the activity map.
  private final class StartActivitySubcomponentBuilder extends ActivityBuilder_BindStartActivity.StartActivitySubcomponent.Builder {
    private StartModule startModule;

    private StartActivity seedInstance;

    @Override
    public ActivityBuilder_BindStartActivity.StartActivitySubcomponent build() {
      // The start module is created here on each build.
      if(startModule == null) {
      	this.startModule = new StartModule();
      }
      // No subcomponent is made unless the StartActivity was seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(StartActivity.class.getCanonicalName() + " must be set");
      }
      return new StartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for StartActivity.
  private final class StartActivitySubcomponentImpl implements ActivityBuilder_BindStartActivity.StartActivitySubcomponent {
    private StartModule startModule;

    private StartActivitySubcomponentImpl(StartActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The start view model gets the data manager, schedulers and preferences helper. If no earlier
     * screen has touched them, this is where the data layer and database are first created.
     */
    private StartViewModel getStartViewModel() {
      return StartModule_ProvideStartViewModelFactory.proxyProvideStartViewModel(startModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the start view model in a factory for the activity.
      return StartModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(startModule, getStartViewModel());
    }

    private void initialize(final StartActivitySubcomponentBuilder builder) {
      this.startModule = builder.startModule;
    }

    @Override
    public void inject(StartActivity arg0) {
      injectStartActivity(arg0);
    }

    private StartActivity injectStartActivity(StartActivity instance) {
      // Stores the factory on StartActivity through BaseActivity's injector.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for PrivacyPolicyActivity.
  private final class PrivacyPolicyActivitySubcomponentBuilder extends ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder {
    private PrivacyPolicyModule privacyPolicyModule;

    private PrivacyPolicyActivity seedInstance;

    @Override
    public ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent build(
        ) {
      // Defaults the privacy-policy module.
      if(privacyPolicyModule == null) {
      	this.privacyPolicyModule = new PrivacyPolicyModule();
      }
      // Throws when build runs before seedInstance.
      if(seedInstance == null) {
        throw new IllegalStateException(PrivacyPolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PrivacyPolicyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrivacyPolicyActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for PrivacyPolicyActivity.
  private final class PrivacyPolicyActivitySubcomponentImpl implements ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent {
    private PrivacyPolicyModule privacyPolicyModule;

    private PrivacyPolicyActivitySubcomponentImpl(PrivacyPolicyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module's provider method is named proxyProviderViewModel here, and it takes the same
     * three shared dependencies as most screens.
     */
    private PrivacyPolicyViewModel getPrivacyPolicyViewModel() {
      return PrivacyPolicyModule_ProviderViewModelFactory.proxyProviderViewModel(privacyPolicyModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the privacy-policy view model in the factory.
      return PrivacyPolicyModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(privacyPolicyModule, getPrivacyPolicyViewModel());
    }

    private void initialize(final PrivacyPolicyActivitySubcomponentBuilder builder) {
      this.privacyPolicyModule = builder.privacyPolicyModule;
    }

    @Override
    public void inject(PrivacyPolicyActivity arg0) {
      injectPrivacyPolicyActivity(arg0);
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
      // Stores the factory on PrivacyPolicyActivity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for TermsOfUseActivity.
  private final class TermsOfUseActivitySubcomponentBuilder extends ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent.Builder {
    private TermsOfUseModule termsOfUseModule;

    private TermsOfUseActivity seedInstance;

    @Override
    public ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent build() {
      // Defaults the terms-of-use module.
      if(termsOfUseModule == null) {
      	this.termsOfUseModule = new TermsOfUseModule();
      }
      // Throws when the activity was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(TermsOfUseActivity.class.getCanonicalName() + " must be set");
      }
      return new TermsOfUseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TermsOfUseActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for TermsOfUseActivity.
  private final class TermsOfUseActivitySubcomponentImpl implements ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent {
    private TermsOfUseModule termsOfUseModule;

    private TermsOfUseActivitySubcomponentImpl(TermsOfUseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Like the privacy-policy screen, this module exposes proxyProviderViewModel. It is fed data
     * manager, schedulers and preferences.
     */
    private TermsOfUseViewModel getTermsOfUseViewModel() {
      return TermsOfUseModule_ProviderViewModelFactory.proxyProviderViewModel(termsOfUseModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the terms view model for the activity's factory field.
      return TermsOfUseModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(termsOfUseModule, getTermsOfUseViewModel());
    }

    private void initialize(final TermsOfUseActivitySubcomponentBuilder builder) {
      this.termsOfUseModule = builder.termsOfUseModule;
    }

    @Override
    public void inject(TermsOfUseActivity arg0) {
      injectTermsOfUseActivity(arg0);
    }

    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity instance) {
      // Stores the factory on TermsOfUseActivity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for EditWebLinkActivity.
  private final class EditWebLinkActivitySubcomponentBuilder extends ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent.Builder {
    private EditWebLinkModule editWebLinkModule;

    private EditWebLinkActivity seedInstance;

    @Override
    public ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent build() {
      // Defaults the EditWebLinkModule.
      if(editWebLinkModule == null) {
      	this.editWebLinkModule = new EditWebLinkModule();
      }
      // Build requires the seeded EditWebLinkActivity.
      if(seedInstance == null) {
        throw new IllegalStateException(EditWebLinkActivity.class.getCanonicalName() + " must be set");
      }
      return new EditWebLinkActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditWebLinkActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for EditWebLinkActivity.
  private final class EditWebLinkActivitySubcomponentImpl implements ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent {
    private EditWebLinkModule editWebLinkModule;

    private EditWebLinkActivitySubcomponentImpl(EditWebLinkActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * EditWebLinkModule's method is named after the quick-tag view model, but here it returns an
     * EditWebLinkViewModel. Like the edit-tag screen, it also receives the billing manager.
     */
    private EditWebLinkViewModel getEditWebLinkViewModel() {
      return EditWebLinkModule_ProvideEditQuickTagViewModelFactory.proxyProvideEditQuickTagViewModel(editWebLinkModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get(), provideBillingClientManagerProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory wraps the edit-link view model.
      return EditWebLinkModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(editWebLinkModule, getEditWebLinkViewModel());
    }

    private void initialize(final EditWebLinkActivitySubcomponentBuilder builder) {
      this.editWebLinkModule = builder.editWebLinkModule;
    }

    @Override
    public void inject(EditWebLinkActivity arg0) {
      injectEditWebLinkActivity(arg0);
    }

    private EditWebLinkActivity injectEditWebLinkActivity(EditWebLinkActivity instance) {
      // Stores the factory on EditWebLinkActivity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ConfirmRemovingMessageActivity.
  private final class ConfirmRemovingMessageActivitySubcomponentBuilder extends ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent.Builder {
    private ConfirmRemovingMessageModule confirmRemovingMessageModule;

    private ConfirmRemovingMessageActivity seedInstance;

    @Override
    public ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent build(
        ) {
      // Defaults the confirm-removing module.
      if(confirmRemovingMessageModule == null) {
      	this.confirmRemovingMessageModule = new ConfirmRemovingMessageModule();
      }
      // Throws if no activity was seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(ConfirmRemovingMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmRemovingMessageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmRemovingMessageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for ConfirmRemovingMessageActivity.
  private final class ConfirmRemovingMessageActivitySubcomponentImpl implements ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent {
    private ConfirmRemovingMessageModule confirmRemovingMessageModule;

    private ConfirmRemovingMessageActivitySubcomponentImpl(ConfirmRemovingMessageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module method used here returns the confirm-removing view model, built from data
     * manager, schedulers and preferences.
     */
    private ConfirmRemovingMessageViewModel getConfirmRemovingMessageViewModel() {
      return ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory.proxyProvideConfirmRemovingMessageModule(confirmRemovingMessageModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps that view model in the activity's factory.
      return ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(confirmRemovingMessageModule, getConfirmRemovingMessageViewModel());
    }

    private void initialize(final ConfirmRemovingMessageActivitySubcomponentBuilder builder) {
      this.confirmRemovingMessageModule = builder.confirmRemovingMessageModule;
    }

    @Override
    public void inject(ConfirmRemovingMessageActivity arg0) {
      injectConfirmRemovingMessageActivity(arg0);
    }

    private ConfirmRemovingMessageActivity injectConfirmRemovingMessageActivity(
        ConfirmRemovingMessageActivity instance) {
      // Stores the factory on the confirm-removing activity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for QuickMessageActivity.
  private final class QuickMessageActivitySubcomponentBuilder extends ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent.Builder {
    private QuickMessageModule quickMessageModule;

    private QuickMessageActivity seedInstance;

    @Override
    public ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent build() {
      // Defaults the quick-message module.
      if(quickMessageModule == null) {
      	this.quickMessageModule = new QuickMessageModule();
      }
      // Throws when the activity was not seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(QuickMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new QuickMessageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuickMessageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for QuickMessageActivity.
  private final class QuickMessageActivitySubcomponentImpl implements ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent {
    private QuickMessageModule quickMessageModule;

    private QuickMessageActivitySubcomponentImpl(QuickMessageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module method proxyProvideQuickMessageModule returns the QuickMessageViewModel, fed by
     * the three shared singletons.
     */
    private QuickMessageViewModel getQuickMessageViewModel() {
      return QuickMessageModule_ProvideQuickMessageModuleFactory.proxyProvideQuickMessageModule(quickMessageModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the quick-message view model for the activity.
      return QuickMessageModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(quickMessageModule, getQuickMessageViewModel());
    }

    private void initialize(final QuickMessageActivitySubcomponentBuilder builder) {
      this.quickMessageModule = builder.quickMessageModule;
    }

    @Override
    public void inject(QuickMessageActivity arg0) {
      injectQuickMessageActivity(arg0);
    }

    private QuickMessageActivity injectQuickMessageActivity(QuickMessageActivity instance) {
      // Stores the factory on QuickMessageActivity.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ChooseContactActivity, the last of the 14 activity builders.
  private final class ChooseContactActivitySubcomponentBuilder extends ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent.Builder {
    private ChooseContactModule chooseContactModule;

    private ChooseContactActivity seedInstance;

    @Override
    public ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent build() {
      // Defaults the choose-contact module.
      if(chooseContactModule == null) {
      	this.chooseContactModule = new ChooseContactModule();
      }
      // Throws when build runs with no activity.
      if(seedInstance == null) {
        throw new IllegalStateException(ChooseContactActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseContactActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseContactActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for ChooseContactActivity.
  private final class ChooseContactActivitySubcomponentImpl implements ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent {
    private ChooseContactModule chooseContactModule;

    private ChooseContactActivitySubcomponentImpl(ChooseContactActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ChooseContactModule's method carries the choose-phone name but returns a
     * ChooseContactViewModel, built from data manager, schedulers and preferences.
     */
    private ChooseContactViewModel getChooseContactViewModel() {
      return ChooseContactModule_ProvideChoosePhoneViewModelFactory.proxyProvideChoosePhoneViewModel(chooseContactModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // The factory wraps the choose-contact view model.
      return ChooseContactModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(chooseContactModule, getChooseContactViewModel());
    }

    private void initialize(final ChooseContactActivitySubcomponentBuilder builder) {
      this.chooseContactModule = builder.chooseContactModule;
    }

    @Override
    public void inject(ChooseContactActivity arg0) {
      injectChooseContactActivity(arg0);
    }

    private ChooseContactActivity injectChooseContactActivity(ChooseContactActivity instance) {
      // Stores the factory on ChooseContactActivity through the base activity injector.
      BaseActivity_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // First fragment builder. PurchaseFragment is seeded and built the same way as the activities,
  // but it is reached through the fragment dispatcher.
  private final class PurchaseFragmentSubcomponentBuilder extends FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent.Builder {
    private PurchaseModule purchaseModule;

    private PurchaseFragment seedInstance;

    @Override
    public FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent build() {
      // Defaults the purchase module.
      if(purchaseModule == null) {
      	this.purchaseModule = new PurchaseModule();
      }
      // Throws if the fragment was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(PurchaseFragment.class.getCanonicalName() + " must be set");
      }
      return new PurchaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PurchaseFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for one PurchaseFragment.
  private final class PurchaseFragmentSubcomponentImpl implements FragmentBuilder_BindPurchaseFragment.PurchaseFragmentSubcomponent {
    private PurchaseModule purchaseModule;

    private PurchaseFragmentSubcomponentImpl(PurchaseFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The purchase view model is one of the few that receive the billing manager, along with data
     * manager, schedulers and preferences.
     */
    private PurchaseViewModel getPurchaseViewModel() {
      return PurchaseModule_ProvidePurchaseViewModelFactory.proxyProvidePurchaseViewModel(purchaseModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get(), provideBillingClientManagerProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the purchase view model in a factory.
      return PurchaseModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(purchaseModule, getPurchaseViewModel());
    }

    private void initialize(final PurchaseFragmentSubcomponentBuilder builder) {
      this.purchaseModule = builder.purchaseModule;
    }

    @Override
    public void inject(PurchaseFragment arg0) {
      injectPurchaseFragment(arg0);
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      // Fragments take the factory through BaseFragment's member injector, not BaseActivity's.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for HelpFragment.
  private final class HelpFragmentSubcomponentBuilder extends FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent.Builder {
    private HelpModule helpModule;

    private HelpFragment seedInstance;

    @Override
    public FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent build() {
      // Defaults the help module.
      if(helpModule == null) {
      	this.helpModule = new HelpModule();
      }
      // Build requires the seeded HelpFragment.
      if(seedInstance == null) {
        throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
      }
      return new HelpFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for HelpFragment.
  private final class HelpFragmentSubcomponentImpl implements FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent {
    private HelpModule helpModule;

    private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The help view model gets data manager, schedulers and preferences.
     */
    private HelpViewModel getHelpViewModel() {
      return HelpModule_ProvideHelpViewModelFactory.proxyProvideHelpViewModel(helpModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the help view model in the fragment's factory.
      return HelpModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(helpModule, getHelpViewModel());
    }

    private void initialize(final HelpFragmentSubcomponentBuilder builder) {
      this.helpModule = builder.helpModule;
    }

    @Override
    public void inject(HelpFragment arg0) {
      injectHelpFragment(arg0);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // Stores the factory on HelpFragment through BaseFragment's injector.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ShareFragment.
  private final class ShareFragmentSubcomponentBuilder extends FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.Builder {
    private ShareModule shareModule;

    private ShareFragment seedInstance;

    @Override
    public FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent build() {
      // Defaults the share module.
      if(shareModule == null) {
      	this.shareModule = new ShareModule();
      }
      // Throws when the fragment was not seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(ShareFragment.class.getCanonicalName() + " must be set");
      }
      return new ShareFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for ShareFragment.
  private final class ShareFragmentSubcomponentImpl implements FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent {
    private ShareModule shareModule;

    private ShareFragmentSubcomponentImpl(ShareFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The share view model is built from the three shared singletons.
     */
    private ShareViewModel getShareViewModel() {
      return ShareModule_ProvideShareViewModelFactory.proxyProvideShareViewModel(shareModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the share view model for the fragment.
      return ShareModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(shareModule, getShareViewModel());
    }

    private void initialize(final ShareFragmentSubcomponentBuilder builder) {
      this.shareModule = builder.shareModule;
    }

    @Override
    public void inject(ShareFragment arg0) {
      injectShareFragment(arg0);
    }

    private ShareFragment injectShareFragment(ShareFragment instance) {
      // Stores the factory on ShareFragment.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for SettingsFragment, which is separate from the SettingActivity builder above.
  private final class SettingsFragmentSubcomponentBuilder extends FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragmentModule settingsFragmentModule;

    private SettingsFragment seedInstance;

    @Override
    public FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent build() {
      // Defaults the SettingsFragmentModule.
      if(settingsFragmentModule == null) {
      	this.settingsFragmentModule = new SettingsFragmentModule();
      }
      // Throws if the fragment was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for SettingsFragment.
  private final class SettingsFragmentSubcomponentImpl implements FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentModule settingsFragmentModule;

    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Unlike the activity-level settings view model, this one also receives the billing manager.
     */
    private SettingsFragmentViewModel getSettingsFragmentViewModel() {
      return SettingsFragmentModule_ProvideSettingsViewModelFactory.proxyProvideSettingsViewModel(settingsFragmentModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get(), provideBillingClientManagerProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the settings fragment view model in a factory.
      return SettingsFragmentModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(settingsFragmentModule, getSettingsFragmentViewModel());
    }

    private void initialize(final SettingsFragmentSubcomponentBuilder builder) {
      this.settingsFragmentModule = builder.settingsFragmentModule;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Stores the factory on SettingsFragment through BaseFragment's injector.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for BlanklistFragment.
  private final class BlanklistFragmentSubcomponentBuilder extends FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent.Builder {
    private BlanklistModule blanklistModule;

    private BlanklistFragment seedInstance;

    @Override
    public FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent build() {
      // Defaults the blanklist module.
      if(blanklistModule == null) {
      	this.blanklistModule = new BlanklistModule();
      }
      // Build requires the seeded fragment.
      if(seedInstance == null) {
        throw new IllegalStateException(BlanklistFragment.class.getCanonicalName() + " must be set");
      }
      return new BlanklistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlanklistFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for BlanklistFragment.
  private final class BlanklistFragmentSubcomponentImpl implements FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent {
    private BlanklistModule blanklistModule;

    private BlanklistFragmentSubcomponentImpl(BlanklistFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The blanklist view model gets data manager, schedulers and preferences.
     */
    private BlanklistViewModel getBlanklistViewModel() {
      return BlanklistModule_ProvideBlanklistViewModelFactory.proxyProvideBlanklistViewModel(blanklistModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the blanklist view model for the fragment.
      return BlanklistModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(blanklistModule, getBlanklistViewModel());
    }

    private void initialize(final BlanklistFragmentSubcomponentBuilder builder) {
      this.blanklistModule = builder.blanklistModule;
    }

    @Override
    public void inject(BlanklistFragment arg0) {
      injectBlanklistFragment(arg0);
    }

    private BlanklistFragment injectBlanklistFragment(BlanklistFragment instance) {
      // Stores the factory on BlanklistFragment.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ErrorFragment.
  private final class ErrorFragmentSubcomponentBuilder extends FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent.Builder {
    private ErrorModule errorModule;

    private ErrorFragment seedInstance;

    @Override
    public FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent build() {
      // Defaults the error module.
      if(errorModule == null) {
      	this.errorModule = new ErrorModule();
      }
      // Throws when the fragment was not seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(ErrorFragment.class.getCanonicalName() + " must be set");
      }
      return new ErrorFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ErrorFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for ErrorFragment.
  private final class ErrorFragmentSubcomponentImpl implements FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent {
    private ErrorModule errorModule;

    private ErrorFragmentSubcomponentImpl(ErrorFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ErrorModule's method is named for settings but returns an ErrorViewModel, fed by data
     * manager, schedulers and preferences.
     */
    private ErrorViewModel getErrorViewModel() {
      return ErrorModule_ProvideSettingsViewModelFactory.proxyProvideSettingsViewModel(errorModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the error view model in the fragment's factory.
      return ErrorModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(errorModule, getErrorViewModel());
    }

    private void initialize(final ErrorFragmentSubcomponentBuilder builder) {
      this.errorModule = builder.errorModule;
    }

    @Override
    public void inject(ErrorFragment arg0) {
      injectErrorFragment(arg0);
    }

    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      // Stores the factory on ErrorFragment through BaseFragment's injector.
      BaseFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for ExportDataDialog. It is registered in the fragment map, so the fragment dispatcher
  // reaches it.
  private final class ExportDataDialogSubcomponentBuilder extends FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent.Builder {
    private ExportDataModule exportDataModule;

    private ExportDataDialog seedInstance;

    @Override
    public FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent build() {
      // Defaults the export module.
      if(exportDataModule == null) {
      	this.exportDataModule = new ExportDataModule();
      }
      // Throws if the dialog was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(ExportDataDialog.class.getCanonicalName() + " must be set");
      }
      return new ExportDataDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExportDataDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for one ExportDataDialog.
  private final class ExportDataDialogSubcomponentImpl implements FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent {
    private ExportDataModule exportDataModule;

    private ExportDataDialogSubcomponentImpl(ExportDataDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module method carries the share name but returns an ExportDialogViewModel, built from
     * the three shared singletons.
     */
    private ExportDialogViewModel getExportDialogViewModel() {
      return ExportDataModule_ProvideShareViewModelFactory.proxyProvideShareViewModel(exportDataModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the export view model in a factory.
      return ExportDataModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(exportDataModule, getExportDialogViewModel());
    }

    private void initialize(final ExportDataDialogSubcomponentBuilder builder) {
      this.exportDataModule = builder.exportDataModule;
    }

    @Override
    public void inject(ExportDataDialog arg0) {
      injectExportDataDialog(arg0);
    }

    private ExportDataDialog injectExportDataDialog(ExportDataDialog instance) {
      // Dialogs take the factory through BaseDialogFragment's member injector, not BaseFragment's.
      BaseDialogFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for RestoreDataDialog, also keyed in the fragment map.
  private final class RestoreDataDialogSubcomponentBuilder extends FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent.Builder {
    private RestoreDataModule restoreDataModule;

    private RestoreDataDialog seedInstance;

    @Override
    public FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent build() {
      // Defaults the restore module.
      if(restoreDataModule == null) {
      	this.restoreDataModule = new RestoreDataModule();
      }
      // Throws when the dialog was not seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(RestoreDataDialog.class.getCanonicalName() + " must be set");
      }
      return new RestoreDataDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RestoreDataDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for RestoreDataDialog.
  private final class RestoreDataDialogSubcomponentImpl implements FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent {
    private RestoreDataModule restoreDataModule;

    private RestoreDataDialogSubcomponentImpl(RestoreDataDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The restore view model gets the same shared data manager as the export dialog, so both
     * dialogs act on the same data layer instance.
     */
    private RestoreDialogViewModel getRestoreDialogViewModel() {
      return RestoreDataModule_ProvideShareViewModelFactory.proxyProvideShareViewModel(restoreDataModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the restore view model for the dialog.
      return RestoreDataModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(restoreDataModule, getRestoreDialogViewModel());
    }

    private void initialize(final RestoreDataDialogSubcomponentBuilder builder) {
      this.restoreDataModule = builder.restoreDataModule;
    }

    @Override
    public void inject(RestoreDataDialog arg0) {
      injectRestoreDataDialog(arg0);
    }

    private RestoreDataDialog injectRestoreDataDialog(RestoreDataDialog instance) {
      // Stores the factory on RestoreDataDialog through BaseDialogFragment's injector.
      BaseDialogFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }

  // Builder for DeviceRecordDialog, the last of the 9 fragment-map entries.
  private final class DeviceRecordDialogSubcomponentBuilder extends FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent.Builder {
    private DeviceRecordModule deviceRecordModule;

    private DeviceRecordDialog seedInstance;

    @Override
    public FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent build() {
      // Defaults the device-record module.
      if(deviceRecordModule == null) {
      	this.deviceRecordModule = new DeviceRecordModule();
      }
      // Throws if the dialog was never seeded.
      if(seedInstance == null) {
        throw new IllegalStateException(DeviceRecordDialog.class.getCanonicalName() + " must be set");
      }
      return new DeviceRecordDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DeviceRecordDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Subcomponent for DeviceRecordDialog.
  private final class DeviceRecordDialogSubcomponentImpl implements FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent {
    private DeviceRecordModule deviceRecordModule;

    private DeviceRecordDialogSubcomponentImpl(DeviceRecordDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The device-record view model is built from data manager, schedulers and preferences through
     * the module's share-named method.
     */
    private DeviceRecordViewModel getDeviceRecordViewModel() {
      return DeviceRecordModule_ProvideShareViewModelFactory.proxyProvideShareViewModel(deviceRecordModule, provideDataManagerProvider.get(), provideSchedulerProvider.get(), provideSharedPreferenceHelperProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      // Wraps the device-record view model in a factory.
      return DeviceRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(deviceRecordModule, getDeviceRecordViewModel());
    }

    private void initialize(final DeviceRecordDialogSubcomponentBuilder builder) {
      this.deviceRecordModule = builder.deviceRecordModule;
    }

    @Override
    public void inject(DeviceRecordDialog arg0) {
      injectDeviceRecordDialog(arg0);
    }

    private DeviceRecordDialog injectDeviceRecordDialog(DeviceRecordDialog instance) {
      // Stores the factory on DeviceRecordDialog through BaseDialogFragment's injector.
      BaseDialogFragment_MembersInjector.injectViewFactory(instance, getFactory());
      return instance;
    }
  }
}
