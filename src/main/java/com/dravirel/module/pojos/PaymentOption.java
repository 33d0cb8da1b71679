/*
 * Turns one payment choice into a list row. The method string picks both the icon and the row's
 * action. The identifier falls back to method plus name when no uid is set. The diff check
 * compares identifier, selection, online state, name and method, so toggling selected or online
 * makes the row count as changed, while a different card alone does not. The context field is
 * transient, so Java serialization leaves it out.
 */
package com.dravirel.module.pojos;

import android.content.Context;
import com.dravirel.module.pojos.services.CreditCardParam;

/** A way to pay an order: its method (CASH, CREDIT, ADDNEW...), its label and, for a card, the card. */
public class PaymentOption implements com.dravirel.module.ui.model.IListItem {

    public String uid;
    public String paymentMethod;
    public String name;
    public CreditCardParam creditCardParam;
    public boolean online;
    public boolean selected;
    /** Card gateway options: express ones (and those that don't say) are not offered to add a card. */
    public Boolean isExpress;
    public String inAppGatewayDisplayMessage;
    public String gatewayName;
    public transient Context context;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CreditCardParam getCreditCardParam() {
        return creditCardParam;
    }

    public void setCreditCardParam(CreditCardParam creditCardParam) {
        this.creditCardParam = creditCardParam;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PaymentOption() {
    }

    /**
     * Leaves uid null, so the identifier is built from method and name until a uid is set; online
     * and selected start false.
     */
    public PaymentOption(String paymentMethod, String name, CreditCardParam creditCardParam) {
        this.paymentMethod = paymentMethod;
        this.name = name;
        this.creditCardParam = creditCardParam;
    }

    /** Paid in cash on delivery or pickup. */
    public boolean isCash() {
        // The comparison ignores case, so "cash" also matches, and a null method gives false
        // instead of throwing.
        return "CASH".equalsIgnoreCase(paymentMethod);
    }

    /**
     * Returns the same field as getName and getItemLabel.
     */
    public String getName1() {
        return name;
    }

    @Override
    public int getItemIcon() {
        // CREDIT and ADDNEW share the card icon, in any letter case; every other method, null
        // included, gets the wallet icon.
        if ("CREDIT".equalsIgnoreCase(paymentMethod) || "ADDNEW".equalsIgnoreCase(paymentMethod)) {
            return com.ixvarel.R.drawable.creditcard_icon;
        }
        return com.ixvarel.R.drawable.navigation_wallet;
    }

    @Override
    public String getIdentifier() {
        // Without a uid the key is method and name joined by a colon, e.g. method "CASH" and name
        // "Cash" give "CASH:Cash"; two uid-less options with the same method and name therefore
        // share one identifier, and nulls come out as "null:null".
        return uid != null ? uid : paymentMethod + ":" + name;
    }

    @Override
    public boolean isSameContent(com.dravirel.module.components.IDiffItem item) {
        // An item of any other type always counts as different content.
        if (!(item instanceof PaymentOption)) {
            return false;
        }
        PaymentOption other = (PaymentOption) item;
        // getIdentifier never returns null, because the fallback concatenation yields a string
        // even from null parts, so equals can be called on it directly; TextUtils.equals treats
        // two nulls as equal.
        return getIdentifier().equals(other.getIdentifier())
                && selected == other.selected
                && online == other.online
                && android.text.TextUtils.equals(name, other.name)
                && android.text.TextUtils.equals(paymentMethod, other.paymentMethod);
    }

    @Override
    public String getItemLabel() {
        return name;
    }

    @Override
    public String getItemDescription() {
        return null;
    }

    @Override
    public String getItemImageUrl() {
        return null;
    }

    @Override
    public String getItemThumbUrl() {
        return null;
    }

    @Override
    public String getAction() {
        // The row's action is the raw method string, the same value the icon choice tests.
        return paymentMethod;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        return null;
    }
}
