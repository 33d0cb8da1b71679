/*
 * Checks, under Robolectric with a BaseApplication subclass as the application, the process-wide
 * state kept in Utilities, ServicesModel, AppPreferences and LocaleHelper. One test saves a local
 * URL and its flag, then restarts; each base URL is then rebuilt from that root. Another stores an
 * environment value in the "dravirel_preferences_version" preferences and loads it into a staging
 * host. The cart test walks ServicesModel.addToCart through counts, subtotals, customized copies
 * and the one-store rule, and the last test saves a language and applies it as the app locale.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.preference.PreferencesEnums;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseApplication;
import localization.LocaleHelper;
import preferences.AppPreferences;

/** The app state's rules that the screens rely on: which backend, what the cart holds, which language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreStateTest.App.class)
public class CoreStateTest {

    /** The app's Application base, as the app's own Application extends it. */
    public static class App extends BaseApplication {
    }

    /**
     * Reads the application context on each call instead of caching it in a field.
     */
    private Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    @Test
    public void localUrlFromTheSettingsIsTheRootOfEveryHostAfterRestart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any local URL is saved, the services root is the production host plus the
        // "/v1/app/" path.
        assertEquals("https://api.example.com/v1/app/", Utilities.servicesBaseUrl);

        // What the settings screen saves before it restarts the app.
        AppPreferences.INSTANCE.put(PreferencesEnums.LOCALURL.getKey(), "http://localhost:8099");
        // Both keys are written: the URL itself and the LOCAL flag that switches it on. The base
        // URLs are checked only after restartApp.
        AppPreferences.INSTANCE.put(PreferencesEnums.LOCAL.getKey(), Boolean.TRUE);
        Utilities.restartApp(activity);

        assertEquals("http://localhost:8099/v1/app/", Utilities.servicesBaseUrl);
        assertEquals("http://localhost:8099/api/market/app/", Utilities.apiBaseUrl);
        assertEquals("http://localhost:8099/", Utilities.authBaseUrl);
        assertEquals("http://localhost:8099/", Utilities.phoneAuthBaseUrl);
        assertTrue(Utilities.isLocalUrlEnabled());
    }

    @Test
    public void savedEnvironmentPicksTheHostWhenNoLocalUrlIsOn() {
        // commit writes synchronously, so loadEnvironment on the next line already sees the value.
        // The value is stored as EnvironmentType.STAGING's int under the ENVIRONMENT key.
        context().getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit()
            .putInt(PrefEnvironment.ENVIRONMENT.getValue(), EnvironmentType.STAGING.getValue()).commit();
        Utilities.loadEnvironment(context());

        assertTrue(ServicesModel.instance().isStaging());
        assertEquals("https://staging.api.example.com/api/market/app/", Utilities.apiBaseUrl);
        // Also rules out the API base keeping the production host when the environment is staging.
        assertFalse(Utilities.apiBaseUrl.startsWith("https://api.example.com/"));
    }

    /**
     * Links the product to its store both by id and by object, so the cart can tell which store
     * the product belongs to.
     */
    private static MenuItemObject product(String id, double price, ServiceObject store) {
        MenuItemObject item = new MenuItemObject();
        item.setId(id);
        item.setPrice(price);
        item.setServiceId(store.getId());
        item.setService(store);
        return item;
    }

    /**
     * Id, slug and label are all the same string, so getCartService().getId() gives back the name
     * passed in.
     */
    private static ServiceObject store(String id) {
        ServiceObject store = new ServiceObject();
        store.setId(id);
        store.setSlug(id);
        store.setLabel(id);
        return store;
    }

    @Test
    public void cartKeepsCountsAndTotalsAndHoldsOneStore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServicesModel model = ServicesModel.instance();
        // The ServicesModel cart is a singleton that outlives earlier tests, so it is emptied
        // before any counts are taken.
        model.clearCart(false);
        ServiceObject bakery = store("bakery");
        MenuItemObject bread = product("bread", 2.5, bakery);
        MenuItemObject cake = product("cake", 10.0, bakery);
        // One group holding one selected extra at 1.5, so each cake counts 10.0 + 1.5 = 11.5 in
        // the subtotal.
        ProductCustomizationItem cream = new ProductCustomizationItem();
        cream.setPrice(1.5);
        cream.setSelected(true);
        ProductCustomizationGroup topping = new ProductCustomizationGroup();
        topping.getItems().add(cream);
        cake.setCustomizationItems(new java.util.ArrayList<>(Arrays.asList(topping)));
        CollectionData source = new CollectionData("test", "Test", CollectionData.Type.SEARCH);

        assertTrue(model.addToCart(activity, bread, 3, source, null));
        assertTrue(model.addToCart(activity, cake, 2, source, null));
        assertEquals(5, model.getItemCount());
        // 3 breads at 2.5 plus 2 cakes at 11.5 gives 7.5 + 23.0 = 30.5, and the item count is 3 +
        // 2 = 5.
        assertEquals(3 * 2.5 + 2 * (10.0 + 1.5), model.calculateSubtotal(), 1e-9);
        assertEquals(3, model.getBasketItemCountById("bread"));

        // Setting a count of 0 takes the product out.
        assertTrue(model.addToCart(activity, bread, 0, source, null));
        // Only the 2 cakes remain: count 2 and subtotal 2 × 11.5 = 23.0.
        assertEquals(2, model.getItemCount());
        assertEquals(2 * 11.5, model.calculateSubtotal(), 1e-9);

        // A copy for a new choice starts with nothing chosen; with the line's choice it changes that
        // line by as much as its own count changes, and back at 0 leaves the line as it was.
        MenuItemObject again = cake.newChoice();
        // The concatenation checks both values at once: count 0 and an empty selection string give
        // "0 ".
        assertEquals("0 ", again.getItemsOrdered() + " " + again.getSelectedCustomizations());
        again.getCustomizationItems().get(0).getItems().get(0).setSelected(true);
        assertTrue(model.addToCart(activity, again, 1, source, null));
        // The copy goes from 1 to 2, so the matching line gains one more. cake goes from 2 to 3
        // after the first call and from 3 to 4 after this one.
        assertTrue(model.addToCart(activity, again, 2, source, null));
        assertEquals(4, cake.getItemsOrdered());
        assertTrue(model.addToCart(activity, again, 0, source, null));
        assertEquals(Arrays.asList(cake), model.getCart());
        assertEquals(2, cake.getItemsOrdered());
        // A copy that became a line of its own, then took the other line's choice, takes off only itself at 0.
        MenuItemObject plain = cake.newChoice();
        // Added with nothing chosen, this copy matches no existing line and becomes a line of its
        // own.
        assertTrue(model.addToCart(activity, plain, 1, source, null));
        plain.getCustomizationItems().get(0).getItems().get(0).setSelected(true);
        assertTrue(model.addToCart(activity, plain, 0, source, null));
        assertEquals(Arrays.asList(cake), model.getCart());
        assertEquals(2, cake.getItemsOrdered());

        // A product of another store waits for the user to agree to empty the cart.
        MenuItemObject soup = product("soup", 4.0, store("diner"));
        assertFalse(model.addToCart(activity, soup, 1, source, null));
        // The refused product leaves the cart and its store unchanged.
        assertEquals(1, model.getCart().size());
        assertEquals("bakery", model.getCartService().getId());

        model.clearCart(false);
        assertTrue(model.isCartEmpty());
        // Clearing also resets the count held on the item object itself, not only the cart list.
        assertEquals(0, cake.getItemsOrdered());
    }

    @Test
    public void chosenLanguageBecomesTheAppLocaleAndIsSavedWhereTheStartReadsIt() {
        // Written through AppPreferences, then read straight from "dravirel_preferences_version"
        // with "" as the default. This proves which file and key AppPreferences writes to.
        AppPreferences.putString(PreferencesEnums.SAVED_LANGUAGE.getKey(), "ar");
        String saved = context().getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            .getString(PreferencesEnums.SAVED_LANGUAGE.getKey(), "");
        assertEquals("ar", saved);

        LocaleHelper.setLanguage(context(), saved);
        // One setLanguage call updates ServicesModel's default locale, the JVM default locale and
        // the locale LocaleHelper hands out.
        assertEquals("ar", ServicesModel.instance().getDefaultLocale().getLanguage());
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The locale each new screen takes in attachBaseContext; resources already made are left as they are.
        assertEquals("ar", LocaleHelper.getLocale(context()).getLanguage());
        assertTrue(Utilities.isArabic());

        // Switching back to "en" turns isArabic off, so isArabic follows the current language each
        // time rather than being set once.
        LocaleHelper.setLanguage(context(), "en");
        assertFalse(Utilities.isArabic());
    }
}
