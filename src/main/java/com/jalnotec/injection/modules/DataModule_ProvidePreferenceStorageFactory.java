/*
 * Supplies a PreferenceDataStore to Dagger by delegating to DataModule.providePreferenceStorage. A
 * Context is resolved from the stored provider on each get() and passed, together with the module
 * instance, to the static method. That method rejects a null result, so the store itself is built
 * entirely by the module.
 */
package com.jalnotec.injection.modules;

import android.content.Context;

import com.jalnotec.core.data.storage.PreferenceDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferenceStorageFactory implements Factory<PreferenceDataStore> {
  /**
   * The module object whose providePreferenceStorage method builds the store; the static method
   * needs it because that method is an instance method.
   */
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferenceStorageFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDataStore get() {
    // The context provider is resolved on every call, and the module method runs again each time
    // unless the component caches the result.
    return providePreferenceStorage(module, contextProvider.get());
  }

  public static DataModule_ProvidePreferenceStorageFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferenceStorageFactory(module, contextProvider);
  }

  public static PreferenceDataStore providePreferenceStorage(DataModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null, so injected consumers never
    // receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStorage(context));
  }
}
