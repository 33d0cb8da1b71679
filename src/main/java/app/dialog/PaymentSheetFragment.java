/*
 * Shows a list of payment options in a rounded bottom sheet. The options constructor wraps the
 * list in a SectionedListAdapter that uses list_popup_item rows. setOnItemSelectedListener then
 * turns a throttled row click into a callback with the chosen PaymentOption. onCreateView inflates
 * the sheet only when that adapter exists. onViewCreated binds the shared ServicesModel, registers
 * the fragment as the binding callback and attaches the adapter with a vertical
 * LinearLayoutManager.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.homeblock.ThrottledPositionClick;
import com.ixvarel.R;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetPaymentLayoutBinding;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.adapter.SectionedListAdapter;

public final class PaymentSheetFragment extends RoundedBottomSheetDialogFragment {
    private SheetPaymentLayoutBinding binding;
    public Map<Integer, View> _$_findViewCache;
    /**
     * Field initializers run before the constructor body, so this row layout is already set when
     * the adapter is built.
     */
    private int layout = R.layout.list_popup_item;
    private SectionedListAdapter adapter;

    public PaymentSheetFragment(FragmentActivity activity, List<PaymentOption> paymentOptionsList) {
        super();
        _$_findViewCache = new LinkedHashMap<>();
        // The raw cast needs the passed list to really be an ArrayList; any other List type throws
        // ClassCastException here.
        adapter = new SectionedListAdapter(activity, (ArrayList) paymentOptionsList, layout);
    }

    /** The fragment manager's own re-creation, without options: the sheet closes. */
    public PaymentSheetFragment() {
        super();
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapter is null only when the no-argument constructor made this instance.
        closeIfMadeAgainWithout(adapter);
    }

    public final void setOnItemSelectedListener(Function1<? super PaymentOption, Unit> listener) {
        SectionedListAdapter adapter = this.adapter;
        // Each call replaces the adapter's previous click listener, and the adapter must exist, so
        // call this only on a sheet built with the options constructor.
        adapter.clickListener = new ThrottledPositionClick(adapter) {
            @Override
            public final void onItemSelected(Object item, Integer position) {
                listener.invoke((PaymentOption) item);
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no adapter no view is returned, so onViewCreated is not called and binding stays
        // unset.
        if (adapter == null) return null;
        binding = SheetPaymentLayoutBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    /** Called immediately after {@link #onCreateView}; binds the model and sets up the list. */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setModel(ServicesModel.Companion.instance());
        binding.setCallback(this);
        // Pushes the model and callback into the views now instead of on the next frame, before
        // the list is set up.
        binding.executePendingBindings();
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void clearFindViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }
}
