/*
 * Names each stored setting of the app by an enum constant. Each constant carries the string key
 * under which that setting is read and written, fixed by its constructor and returned by getKey.
 */
package com.dravirel.module.utils.preference;

/** Keys of the app's own settings in the preference files. */
public enum PreferencesEnums {
    SAVED_LANGUAGE("saved_language"),
    SELECTED_LANGUAGE("selected_language"),
    OPERATION_UID("operation_uid"),
    OPERATION_FLAG("operation_flag"),
    TENANT_UID("tenant_uid"),
    IS_OPERATIONS("is_operations"),
    IS_FIRST_OPERATIONS("is_first_operations"),
    IS_FIRST_OPENED("is_first_opened"),
    EMAIL_LINK_SIGNUP("email_link_signup"),
    CONTINUE_FINISH("continue_finish"),
    RETURN_TO_MAIN_VIEW("return_to_main_view"),
    DOUBLE_OPT_IN("double_opt_in"),
    PROMO_CODE("promo_code"),
    PROFILE_PREFERENCES("profile_preferences"),
    RELOAD_SERVICES("reload_services"),
    ONBOARDING("onboarding"),
    FRESH_CHAT_POPUP("fresh_chat_popup"),
    CURRENT_ADDRESS("current_address"),
    LOCAL("local"),
    LOCALURL("local_url");

    /**
     * Keys come from this field, not from name(), so renaming a constant such as LOCALURL keeps
     * its key local_url and still finds the values saved under it.
     */
    private final String key;

    PreferencesEnums(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
