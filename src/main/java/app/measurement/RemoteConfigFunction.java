/*
 * Script object named internal.remoteConfig whose getValue method is bound to the given
 * RemoteConfig; calling the object itself returns UNDEFINED.
 */
package app.measurement;

import java.util.List;

public final class RemoteConfigFunction extends NamedFunction {
  private final RemoteConfig remoteConfig;

  public RemoteConfigFunction(RemoteConfig remoteConfig) {
    super("internal.remoteConfig");
    this.remoteConfig = remoteConfig;
    methods.put("getValue", new GetValueFunction(remoteConfig));
  }

  @Override
  public final ScriptValue call(EvaluationContext evaluationContext, List<ScriptValue> list) {
    return ScriptValue.UNDEFINED;
  }
}
