/*
 * One View.OnClickListener shared by several screens. The action code chosen at construction
 * decides which fragment type the stored fragment is cast to and which handler runs. Codes 0 to 7
 * each map to one screen, and every other code goes to the time picker. A code that does not match
 * the fragment fails with ClassCastException at the cast.
 */
package com.dravirel.module.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.ixvarel.R;
import com.dravirel.module.api.Api;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.pojos.StoreFavoriteParams;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.PaymentService;
import com.dravirel.module.utils.dialogs.LanguageDialog;
import com.dravirel.module.utils.dialogs.LanguageDialogType;

import org.joda.time.format.DateTimeFormatter;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import timepicker.TimeSlot;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; this and fragment are fixed for the listener's whole life.
     */
    public final int action;
    public final Fragment fragment;

    public ClickHandler(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Opens the credit card dialog on the host activity, passing a PaymentGatewayLauncher
            // built on this fragment.
            case 0: {
                MyPaymentMethodsFragment myPaymentMethodsFragment = (MyPaymentMethodsFragment) fragment;
                // Kotlin null checks on the cast fragment; a null fragment throws here with a
                // message naming this$0.
                Intrinsics.checkNotNullParameter(myPaymentMethodsFragment, "this$0");
                PaymentService.Companion companion = PaymentService.Companion;
                FragmentActivity requireActivity = myPaymentMethodsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                companion.creditCardDialog(requireActivity, new PaymentGatewayLauncher(myPaymentMethodsFragment));
            }
            break;
            case 1:
                // Hands the dialog fragment to OrderVoiceAndImageDialog's static resetImageViews.
                OrderVoiceAndImageDialog.resetImageViews((OrderVoiceAndImageDialog) fragment);
                break;
            case 2:
                FinalGridFragment finalGridFragment = (FinalGridFragment) fragment;
                FinalGridFragment.Companion companion = FinalGridFragment.Companion;
                Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
                ServiceObject serviceObject = finalGridFragment.activeService;
                Intrinsics.checkNotNull(serviceObject);
                // The new favourite state is the inverse of the current one. For example, a store
                // that is not yet a favourite gives true, which is logged, sent to the API and
                // stored below.
                boolean isFavorite = !serviceObject.favoriteStore;
                AppLogger.Logger logger = AppLogger.INSTANCE;
                logger.tag("FinalGridFragment");
                logger.log("addToFavorites(isFavourite : " + isFavorite + ')');

                ServiceObject serviceObject2 = finalGridFragment.activeService;
                Intrinsics.checkNotNull(serviceObject2);
                String storeId = serviceObject2.getId();
                StoreFavoriteParams storeFavoriteParams = new StoreFavoriteParams(storeId, isFavorite);
                // The API call casts the host activity to MyAppCompatActivity, so the host must be
                // one.
                Api.Companion.getInstance().addStoreToFavorites((MyAppCompatActivity) finalGridFragment.getHostActivity(), storeFavoriteParams);
                ServiceObject serviceObject3 = finalGridFragment.activeService;
                Intrinsics.checkNotNull(serviceObject3);
                // Stored before the branch below, which reads the flag back to decide between
                // adding and removing the id.
                serviceObject3.favoriteStore = isFavorite;
                ServiceObject serviceObject4 = finalGridFragment.activeService;
                Intrinsics.checkNotNull(serviceObject4);
                if (serviceObject4.favoriteStore) {
                    ArrayList<String> favoriteStoresIds = finalGridFragment.getSessionData().getFavoriteStoresIds();
                    ServiceObject serviceObject5 = finalGridFragment.activeService;
                    Intrinsics.checkNotNull(serviceObject5);
                    favoriteStoresIds.add(serviceObject5.getId());
                } else {
                    ArrayList<String> favoriteStoresIds2 = finalGridFragment.getSessionData().getFavoriteStoresIds();
                    ServiceObject serviceObject6 = finalGridFragment.activeService;
                    Intrinsics.checkNotNull(serviceObject6);
                    // ArrayList.remove(Object) drops only the first matching id and does nothing
                    // if no entry matches.
                    favoriteStoresIds2.remove(serviceObject6.getId());
                }
                // Repaints the favourite icon, then tells EventManager which store id changed; by
                // this point the session list is already updated.
                finalGridFragment.updateFavoriteColor2();
                EventManager eventManager = EventManager.Companion.getInstance();
                ServiceObject serviceObject7 = finalGridFragment.activeService;
                Intrinsics.checkNotNull(serviceObject7);
                eventManager.updateFavorites(serviceObject7.getId());
                break;
            case 3: {
                HomeFragment homeFragment = (HomeFragment) fragment;
                int noValue = HomeFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                // A binding that was never set throws UninitializedPropertyAccessException rather
                // than a NullPointerException.
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                homeFragmentBinding.hToolbar.searchField.setText("");
            }
            break;
            case 4:
                ProductFragment productFragment = (ProductFragment) fragment;
                ProductFragment.Companion productCompanion = ProductFragment.Companion;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                // Forwards to the product fragment's add-to-order handler.
                productFragment.onAddToOrderClick();
                break;
            case 5:
                // The date picker is shown through a static helper that takes the sheet.
                AccountInfoSheet.showDatePicker((AccountInfoSheet) fragment);
                break;
            case 6: {
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                NavController navController = profileFragment.getNavController();
                // Same guard as in case 3: a null NavController throws
                // UninitializedPropertyAccessException.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                // Navigates from the profile to the favourites screen with a Bundle whose
                // showBackBtn flag is true and with no NavOptions.
                bundle.putBoolean("showBackBtn", true);
                navController.navigate(R.id.action_profileFragment_to_favoritesFragment, bundle, null);
            }
            break;
            case 7: {
                Fragment fragment = (SettingsFragment) this.fragment;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LanguageDialog languageDialog = LanguageDialog.INSTANCE;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Shows the language dialog on the host activity with the TriggerRebirth key,
                // passing this fragment as the third argument.
                languageDialog.show(requireActivity, LanguageDialogType.TriggerRebirth.getKey(), fragment);
            }
            break;
            // Any action outside 0 to 7, whether negative or larger, lands here.
            default:
                TimePickerFragment timePickerFragment = (TimePickerFragment) fragment;
                DateTimeFormatter dateTimeFormatter = TimePickerFragment.isoDateFormatter;
                Intrinsics.checkNotNullParameter(timePickerFragment, "this$0");
                TimeSlot timeSlot = timePickerFragment.selectedTimeSlot;
                // With no slot selected the click does nothing. Otherwise the result's second
                // argument is whether the slot carries a date.
                if (timeSlot != null) {
                    timePickerFragment.sendDateSelectionResult(timeSlot, timeSlot.date != null);
                }
                break;
        }
    }
}
