// Replaces ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): a TextView that shows its
// content cut to a few lines and expands or contracts it on a tap, telling a listener which way it went.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    public enum StatusType { STATUS_EXPAND, STATUS_CONTRACT }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACTED_LINES = 4;
    private boolean expanded;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(CONTRACTED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : CONTRACTED_LINES);
            if (listener != null) {
                listener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
            }
        });
    }

    public void setContent(String content) {
        expanded = false;
        setMaxLines(CONTRACTED_LINES);
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener l) {
        listener = l;
    }
}
