/*
 * Orders onboarding items by ascending sortOrder; compareValues ranks a null sortOrder before any
 * value.
 */
package com.dravirel.module.domain.onboarding

import com.dravirel.module.pojos.response.OnBoarding

class OnBoardingSortComparator : Comparator<OnBoarding> {
    override fun compare(first: OnBoarding, second: OnBoarding): Int {
        return compareValues(first.sortOrder, second.sortOrder)
    }
}
