/*
 * Orders menu items by itemLabel using compareValues, which puts null labels before non-null ones.
 */
package com.dravirel.module.presentation.cart

import com.dravirel.module.pojos.services.MenuItemObject

class ItemLabelComparator<T> : Comparator<MenuItemObject> {
    override fun compare(a: MenuItemObject, b: MenuItemObject): Int {

        return compareValues(a.itemLabel, b.itemLabel)
    }

}
