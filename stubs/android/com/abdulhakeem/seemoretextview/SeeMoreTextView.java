// Stand-in for SeeMoreTextView (com.abdulhakeem.seemoretextview), which Maven Central does not serve. Its
// local work is done for real: a text longer than the limit shows cut short with a "see more" link, which
// opens the whole text with a "see less" link that folds it again. Only the members the app calls.
package com.abdulhakeem.seemoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class SeeMoreTextView extends AppCompatTextView {
    private static final int MAX_LENGTH = 250;

    private String content = "";
    private String seeMoreText = "see more";
    private String seeLessText = "see less";
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public String getSeeMoreText() {
        return seeMoreText;
    }

    public void setSeeMoreText(String seeMoreText) {
        this.seeMoreText = seeMoreText;
        show();
    }

    public String getSeeLessText() {
        return seeLessText;
    }

    public void setSeeLessText(String seeLessText) {
        this.seeLessText = seeLessText;
        show();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        show();
    }

    private void show() {
        if (content.length() <= MAX_LENGTH) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(expanded ? content + " " : content.substring(0, MAX_LENGTH) + "... ");
        int start = text.length();
        text.append(expanded ? seeLessText : seeMoreText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                show();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
