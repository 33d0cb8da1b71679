/*
 * Alert variant that inflates the referral layout, where an optional link view shows a tappable
 * HTML anchor built by setReferralLink. The inherited confirm, cancel and image views are looked
 * up in this same layout.
 */
package app.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;

import app.ui.listeners.ViewClickListener;
import kotlin.Unit;

public final class ReferralDialog extends NokAlertDialog {
    public TextView linkView;

    public ReferralDialog(FragmentActivity activity, int mode) {
        super(activity, mode);
        // If the referral layout has no link view, the next line throws NullPointerException.
        linkView = (TextView)findView(R.id.link);
        // A tap on the link closes the alert; the link itself opens through LinkMovementMethod.
        linkView.setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.nok_referral_layout;
    }

    /**
     * A null link hides the link view; any other value, including an empty one, shows it.
     */
    public final void setReferralLink(String title, String link) {
        Unit link2;
        if (link != null) {
            TextView cl = linkView;
            cl.setVisibility(View.VISIBLE);
            TextView cl2 = linkView;
            // The URL is HTML-escaped for the href attribute: a?x=1&y=2 becomes a?x=1&amp;y=2,
            // which fromHtml reads back as the original URL.
            cl2.setText(Html.fromHtml("<a href='" + TextUtils.htmlEncode(link) + "'>" + title + "</a>"));
            TextView cl3 = linkView;
            cl3.setMovementMethod(LinkMovementMethod.getInstance());
            link2 = Unit.INSTANCE;
        } else
            link2 = null;
        if (link2 == null) {
            TextView cl4 = linkView;
            cl4.setVisibility(View.GONE);
        }
    }
}
