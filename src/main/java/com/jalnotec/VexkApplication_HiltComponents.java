/*
 * Declares the Dagger component tree for the application, with SingletonC at the root. ServiceC
 * and ActivityRetainedC sit beneath SingletonC, ViewModelC and ActivityC beneath
 * ActivityRetainedC, FragmentC and ViewC beneath ActivityC, and ViewWithFragmentC beneath
 * FragmentC. A parent reaches each child only through a builder module that names the child in its
 * subcomponents attribute and binds the child's Builder to the matching Hilt builder interface.
 * RestModule, DataModule, RepositoryModule and CoroutinesModule are installed on the root, so
 * every descendant can inject their bindings.
 */
package com.jalnotec;

import com.jalnotec.features.futures.FuturesViewModel_HiltModules;
import com.jalnotec.features.futures.TradeFuturesChartViewModel_HiltModules;
import com.jalnotec.features.history.HistoryViewModel_HiltModules;
import com.jalnotec.features.home.HomeViewModel_HiltModules;
import com.jalnotec.features.home.account.AccountPasswordViewModel_HiltModules;
import com.jalnotec.features.home.account.AccountViewModel_HiltModules;
import com.jalnotec.features.home.settings.SettingPreferenceViewModel_HiltModules;
import com.jalnotec.features.login.LoginViewModel_HiltModules;
import com.jalnotec.features.main.MainActivityViewModel_HiltModules;
import com.jalnotec.features.main.MainActivity_GeneratedInjector;
import com.jalnotec.features.markets.MarketsViewModel_HiltModules;
import com.jalnotec.features.trades.TradeChartViewModel_HiltModules;
import com.jalnotec.features.trades.TradeViewModel_HiltModules;
import com.jalnotec.features.transaction.deposit.DepositDetailViewModel_HiltModules;
import com.jalnotec.features.transaction.deposit.DepositViewModel_HiltModules;
import com.jalnotec.features.transaction.vnd.VNDViewModel_HiltModules;
import com.jalnotec.features.transaction.withdraw.WithdrawalDetailViewModel_HiltModules;
import com.jalnotec.features.transaction.withdraw.WithdrawalViewModel_HiltModules;
import com.jalnotec.features.wallets.WalletViewModel_HiltModules;
import com.jalnotec.injection.modules.CoroutinesModule;
import com.jalnotec.injection.modules.DataModule;
import com.jalnotec.injection.modules.RepositoryModule;
import com.jalnotec.injection.modules.RestModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Aggregates the components Hilt generates for the {@code com.jalnotec.VexkApplication} application.
 */
public final class VexkApplication_HiltComponents {
  /**
   * The private constructor stops this holder from being instantiated. Dagger reads only the
   * nested component and module declarations, and the outer class carries no state of its own.
   */
  private VexkApplication_HiltComponents() {
  }

  /**
   * The application-level component.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          RestModule.class,
          DataModule.class,
          RepositoryModule.class,
          CoroutinesModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VexkApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A module that binds the builder for {@link ServiceC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder under Hilt's ServiceComponentBuilder type, which SingletonC
     * hands out through ServiceComponentManager.ServiceComponentBuilderEntryPoint. Without this
     * binding that entry point would be unsatisfied and the Dagger graph would fail at build time.
     * The module is installed on SingletonC, so each ServiceC is a direct child of the singleton
     * component and can use every binding there, such as those from RestModule or DataModule.
     */
    @Binds
    ServiceComponentBuilder bind(VexkApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * A service component whose lifetime is the lifetime of a {@code Service}.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * The builder for the {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A module that binds the builder for {@link ActivityRetainedC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the ActivityRetainedC builder to ActivityRetainedComponentBuilder, the type SingletonC
     * exposes through the activity-retained builder entry point it implements. Because the module
     * sits on SingletonC, every ActivityRetainedC is a direct child of the singleton component.
     * The KeyModule list on ActivityRetainedC pairs one for one with the BindsModule list on
     * ViewModelC, eighteen of each, one per feature view model. Keep the two lists in step when
     * adding or removing a view model.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        VexkApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * An activity retained component that survives configuration changes of an activity.
   */
  @Subcomponent(
      modules = {
          AccountPasswordViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          DepositDetailViewModel_HiltModules.KeyModule.class,
          DepositViewModel_HiltModules.KeyModule.class,
          FuturesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MarketsViewModel_HiltModules.KeyModule.class,
          SettingPreferenceViewModel_HiltModules.KeyModule.class,
          TradeChartViewModel_HiltModules.KeyModule.class,
          TradeFuturesChartViewModel_HiltModules.KeyModule.class,
          TradeViewModel_HiltModules.KeyModule.class,
          VNDViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          WithdrawalDetailViewModel_HiltModules.KeyModule.class,
          WithdrawalViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A module that binds the builder for {@link ViewModelC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the ViewModelC builder to ViewModelComponentBuilder. This module is installed on
     * ActivityRetainedC, so a ViewModelC is created under the retained component rather than under
     * ActivityC. View models therefore see retained and singleton bindings but nothing bound only
     * in ActivityC. ActivityC, as a child of ActivityRetainedC, can still see this builder
     * binding, which the view model factory entry points it implements depend on.
     */
    @Binds
    ViewModelComponentBuilder bind(VexkApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * A view model component whose lifetime is scoped to the lifetime of a {@code ViewModel}.
   */
  @Subcomponent(
      modules = {
          AccountPasswordViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          DepositDetailViewModel_HiltModules.BindsModule.class,
          DepositViewModel_HiltModules.BindsModule.class,
          FuturesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MarketsViewModel_HiltModules.BindsModule.class,
          SettingPreferenceViewModel_HiltModules.BindsModule.class,
          TradeChartViewModel_HiltModules.BindsModule.class,
          TradeFuturesChartViewModel_HiltModules.BindsModule.class,
          TradeViewModel_HiltModules.BindsModule.class,
          VNDViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WithdrawalDetailViewModel_HiltModules.BindsModule.class,
          WithdrawalViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A module that binds the builder for {@link ActivityC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the ActivityC builder to ActivityComponentBuilder, which ActivityRetainedC exposes
     * through ActivityComponentManager.ActivityComponentBuilderEntryPoint. Because ActivityC is a
     * child of ActivityRetainedC, activity bindings may depend on retained and singleton bindings
     * but not the reverse. ActivityC also implements MainActivity_GeneratedInjector, so
     * MainActivity's injection is resolved inside this component.
     */
    @Binds
    ActivityComponentBuilder bind(VexkApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * A module that binds the builder for {@link FragmentC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the FragmentC builder to FragmentComponentBuilder, the type ActivityC hands out
     * through FragmentComponentManager.FragmentComponentBuilderEntryPoint. The module is listed on
     * ActivityC rather than on ActivityRetainedC, so each FragmentC belongs to one ActivityC and
     * may use that activity's bindings. Moving it higher would cut fragments off from those
     * bindings.
     */
    @Binds
    FragmentComponentBuilder bind(VexkApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * An activity component whose lifetime is the lifetime of an {@code Activity}.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A module that binds the builder for {@link ViewC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the ViewC builder to ViewComponentBuilder for ActivityC's
     * ViewComponentManager.ViewComponentBuilderEntryPoint. Because ViewCBuilderModule is listed on
     * ActivityC, a ViewC is a sibling of FragmentC rather than its child, so it cannot see
     * fragment bindings. ViewWithFragmentC is the branch of the tree that does.
     */
    @Binds
    ViewComponentBuilder bind(VexkApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * A fragment component whose lifetime is the lifetime of a {@code Fragment}.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A module that binds the builder for {@link ViewWithFragmentC}.
   */
  @dagger.Module(
      subcomponents = VexkApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the ViewWithFragmentC builder to ViewWithFragmentComponentBuilder, which FragmentC
     * exposes via ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. Installed only
     * on FragmentC, this is the deepest level of the tree. A ViewWithFragmentC inherits bindings
     * from its fragment, activity, retained and singleton ancestors, while ViewC, hanging from
     * ActivityC, sees all of those except the fragment's.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        VexkApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * A view component whose lifetime is the lifetime of a {@code View}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * The builder for the {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A view component whose lifetime is the lifetime of a {@code View} that is attached to a
   * {@link FragmentC}.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder for the {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
