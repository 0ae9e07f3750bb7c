/*
 * Declares the single method used to inject dependencies into MainActivity.
 */
package com.jalnotec.features.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
