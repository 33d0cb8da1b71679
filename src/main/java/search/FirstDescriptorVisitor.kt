/*
 * Keeps the first matching descriptor in a caller-owned ObjectRef, so the caller can read it after
 * traversal as well as through result. Once a match is stored, shouldContinue returns false, which
 * tells the traversal to stop early.
 */
package search

import graph.Traversal
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/**
 * A visitor that keeps the first descriptor matching [predicate].
 */
class FirstDescriptorVisitor(
        val result: Ref.ObjectRef<CallableMemberDescriptor?>,
        val predicate: (CallableMemberDescriptor) -> Boolean
) : Traversal.NodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    override fun visit(current: CallableMemberDescriptor) {
        // Checking for null first means a later match never overwrites the stored one, even if
        // visit is still called.
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }

    override fun shouldContinue(current: CallableMemberDescriptor): Boolean {
        return result.element == null
    }

    override fun result(): CallableMemberDescriptor? {
        return result.element
    }
}
