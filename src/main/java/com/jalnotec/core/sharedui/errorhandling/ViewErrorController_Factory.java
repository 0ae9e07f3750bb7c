/*
 * Supplies ViewErrorController objects, which need no dependencies; create() returns one shared
 * factory, while get() builds a new controller on each call.
 */
package com.jalnotec.core.sharedui.errorhandling;

import dagger.internal.Factory;

public final class ViewErrorController_Factory implements Factory<ViewErrorController> {
  @Override
  public ViewErrorController get() {
    return newInstance();
  }

  public static ViewErrorController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewErrorController newInstance() {
    return new ViewErrorController();
  }

  /**
   * The holder class defers building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ViewErrorController_Factory INSTANCE = new ViewErrorController_Factory();
  }
}
