/*
 * Deferred factory that builds a new InternalFunction from the provider's data on every call,
 * matching what FunctionRegistry.register accepts.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
  public final FunctionProvider provider;

  public ValueCallable(FunctionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object call() {
    FunctionProvider provider = this.provider;
    return new InternalFunction(provider.data);
  }
}
