/*
 * Comparator for script values. Undefined values sort last. Other values are compared by their
 * string forms, or by a script function when one is given.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Comparator;

public final class SortComparator implements Comparator {
  public final NamedFunction function;
  public final EvaluationContext evaluationContext;

  @Override
  public final int compare(Object obj, Object obj2) {
    ScriptValue left = (ScriptValue) obj;
    ScriptValue right = (ScriptValue) obj2;
    NamedFunction function = this.function;
    EvaluationContext evaluationContext = this.evaluationContext;
    // Undefined values are ordered after every other value.
    if (left instanceof UndefinedValue) {
      if (right instanceof UndefinedValue) {
        return 0;
      }
    } else if (right instanceof UndefinedValue) {
      return -1;
    } else if (function == null) {
      // String comparison is lexical, so "10" sorts before "9".
      return left.stringValue().compareTo(right.stringValue());
    } else {
      // The function receives left and right as two arguments. Its numeric result goes through
      // toInteger and is cast to int, so a negative result puts left first.
      return (int) core.NativeLoadFailure.toInteger(function.call(evaluationContext, Arrays.asList(new ScriptValue[]{left, right})).numberValue().doubleValue());
    }
    // Reached only when left is undefined and right is not.
    return 1;
  }

  public SortComparator(NamedFunction function, EvaluationContext evaluationContext) {
    this.function = function;
    this.evaluationContext = evaluationContext;
  }
}
