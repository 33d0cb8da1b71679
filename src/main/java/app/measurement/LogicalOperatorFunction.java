/*
 * Script command handler for AND, OR and NOT that evaluates operands through the
 * EvaluationContext.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class LogicalOperatorFunction extends CommandHandler {
  public LogicalOperatorFunction() {
    this.supportedCommands.add(zzbl.AND);
    this.supportedCommands.add(zzbl.NOT);
    this.supportedCommands.add(zzbl.OR);
  }

  @Override
  public final ScriptValue execute(String str, EvaluationContext context, List<ScriptValue> list) {
    zzbl firstCommand = zzbl.ADD;
    // Cases are matched on the ordinal of the parsed command name.
    switch (core.NativeLoadFailure.parseCommand(str).ordinal()) {
      case 1:
        ScriptValue andLeft = context.evaluate((ScriptValue) androidx.lifecycle.l0_2.e(zzbl.AND, 2, list, 0));
        // AND short-circuits. A falsy first operand is returned as it is, without evaluating the
        // second. Otherwise the second operand's value is returned, so the result need not be a
        // BooleanValue.
        if (!andLeft.booleanValue()) {
          return andLeft;
        }
        return context.evaluate(list.get(1));
      case 50:
        ScriptValue orLeft = context.evaluate((ScriptValue) androidx.lifecycle.l0_2.e(zzbl.OR, 2, list, 0));
        // OR short-circuits the other way: a truthy first operand is returned as it is, otherwise
        // the evaluated second operand is.
        if (orLeft.booleanValue()) {
          return orLeft;
        }
        return context.evaluate(list.get(1));
      case 47:
        ScriptValue operand = context.evaluate((ScriptValue) androidx.lifecycle.l0_2.e(zzbl.NOT, 1, list, 0));
        // Unlike AND and OR, NOT always returns a new BooleanValue.
        return new BooleanValue(!operand.booleanValue());
      default:
        unsupported(str);
        throw null;
    }
  }
}
