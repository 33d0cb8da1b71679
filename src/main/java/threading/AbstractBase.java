/*
 * Declares an empty abstract base type with no members or behavior.
 */
package threading;

public abstract class AbstractBase {

}
