/*
 * Registers VNDViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a multibound map keyed by its fully qualified class name, and KeyModule adds the same name
 * to a multibound set of strings.
 */
package com.jalnotec.features.transaction.vnd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VNDViewModel_HiltModules {
  private VNDViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string here and the string KeyModule.provide returns must stay identical, since
     * both name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey(value = "com.jalnotec.features.transaction.vnd.VNDViewModel")
    public abstract ViewModel binds(VNDViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.transaction.vnd.VNDViewModel";
    }
  }
}
