// Stand-in for LinesEditView (com.classichu.lineseditview): a multi-line input box with a live
// "count/max" counter under it.
package com.classichu.lineseditview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinesEditView extends LinearLayout {

    /**
     * The limit is fixed here because this stub reads no XML attributes of its own, whereas the
     * LinesEditView library takes its maximum count and its hint from layout attributes.
     */
    private static final int MAX_COUNT = 240;

    private final EditText editText;
    private final TextView counter;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
        updateCounter();
    }

    private void updateCounter() {
        counter.setText(editText.length() + "/" + MAX_COUNT);
    }

    public String getContentText() {
        return editText.getText().toString();
    }
}
