/*
 * Lets components fetch shared objects (a ClientStub, scheduler, Context, logger, helper) from one
 * provider.
 */
package app.measurement2;

import android.content.Context;

import id.ClientStub;

/** Gives access to shared dependencies. */
public interface Dependencies {

  ClientStub getClock();

  TaskScheduler getScheduler();

  Context getContext();

  Logger getLogger();

  Helper getHelper();
}
