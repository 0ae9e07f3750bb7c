package com.jalnotec;

/**
 * Injector interface for the {@code com.jalnotec.VexkApplication} application.
 */
public interface VexkApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the application component performs this injection.
   */
  void injectVexkApplication(VexkApplication vexkApplication);
}
