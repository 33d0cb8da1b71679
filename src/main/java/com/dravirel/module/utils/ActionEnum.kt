/*
 * Names intent actions. The first entry holds a full action name and the others hold shorter type
 * strings; each entry exposes its text through key.
 */
package com.dravirel.module.utils

/** Broadcast actions and the action types they carry. */
enum class ActionEnum(val key: String) {
    ACTION_UPDATE("com.dravirel.module.ACTION_UPDATE"),
    ACTION_UPDATE_ORDER("action_update_order"),
    ACTION_VIEW_ORDER("action_view_order"),
    ACTION_UPDATE_WALLET("action_update_wallet"),
    ACTION_PRODUCT_IN_STOCK("action_product_in_stock"),
    ACTION_SHOW_VERIFIED_USER_DIALOG("action_show_verified_user_dialog"),
    ACTION_SHOW_UNVERIFIED_USER_DIALOG("action_show_unverified_user_dialog"),
}
