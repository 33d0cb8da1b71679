/*
 * Supplies the member functions of a function-type class scope according to the class's function
 * kind: a Function or SuspendFunction class gets exactly one function from e_2.D.a, and every
 * other kind gets an empty list.
 */
package app.functions

import hr.i_2
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import lw.LocaleHelper
import app.functions.e_2

class FunctionClassMemberScope(storageManager: i_2, containingClass: FunctionClassDescriptor) :
    GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun h(): List<c_2> {
        // The cast assumes c is a FunctionClassDescriptor; anything else throws
        // ClassCastException.
        val functionKind: FunctionClassKind = (this.c as FunctionClassDescriptor).j_3
        return when (functionKind) {
            FunctionClassKind.Function ->
                LocaleHelper.singletonList<c_2>(
                    e_2.D.a(
                        this.c as FunctionClassDescriptor, false
                    )
                )

            // Same call as the Function branch, except that it passes true instead of false.
            FunctionClassKind.SuspendFunction ->
                LocaleHelper.singletonList<c_2>(
                    e_2.D.a(
                        this.c as FunctionClassDescriptor, true
                    )
                )

            else -> emptyList<c_2>()
        }
    }
}
