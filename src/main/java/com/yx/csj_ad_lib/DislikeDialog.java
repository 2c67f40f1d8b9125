/*
 * Custom dislike-feedback dialog for an ad. It flattens the ad's feedback words into one list,
 * shows them in the SDK list view and passes the tapped word to an optional listener. The
 * constructor stores the words and the personalization prompt from the DislikeInfo. onCreate binds
 * an adapter over that list. Only when a prompt exists does it show a button that notifies the
 * personalize listener and then opens the SDK's prompt screen. Both listeners are read at click
 * time, so they can be set any time before the user taps.
 */
package com.yx.csj_ad_lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的不喜欢反馈弹窗
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Both listeners are optional. Each click handler checks for null before calling them.
     */
    private DislikeItemListener itemSelectedListener;
    private PersonalizeListener personalizeListener;
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // The words are flattened once here, so the adapter works on a plain list and nested
        // options appear as their own rows.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 对于二级反馈 扁平化处理
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> rawFilterWords) {
        // Recurses to any depth and replaces a word that has second options with its leaf options.
        // For example, [A, B{B1, B2}] becomes [A, B1, B2]. A null input gives an empty list, never
        // null.
        List<FilterWord> filterWords = new ArrayList<>();
        if (rawFilterWords != null) {
            for (FilterWord word : rawFilterWords) {
                if (word.hasSecondOptions()) {
                    filterWords.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    filterWords.add(word);
                }
            }
        }
        return filterWords;
    }


    public void setItemSelectedListener(DislikeItemListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setPersonalizeListener(PersonalizeListener personalizeListener) {
        this.personalizeListener = personalizeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Names the list view in the dislike layout. onCreate looks up the same id to attach the
        // adapter.
        return new int[]{
                R.id.lv_dislike_custom
        };
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap dismisses the dialog, even when no item listener is set.
                dismiss();
                if (itemSelectedListener != null) {
                    FilterWord filterWord = null;
                    // If reading the item fails, the exception is swallowed and the listener still
                    // runs, with a null word.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                        //ignore
                    }
                    itemSelectedListener.onFilterWordSelected(filterWord);
                }

            }
        });
        //有个性化设置时展示个性化按钮
        if (personalizationPrompt != null) {
            TextView textView = findViewById(R.id.tv_personalize_prompt);
            textView.setVisibility(View.VISIBLE);
            textView.setText(personalizationPrompt.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalizeListener != null) {
                        personalizeListener.onPersonalizePrompt(personalizationPrompt);
                    }
                    // The personalize listener runs first, if one is set. The SDK prompt screen
                    // opens in every case.
                    startPersonalizePromptActivity();
                }
            });
        }
    }

    /**
     * Adapter over the flattened word list. Item ids are the positions, and each row is a newly
     * built centered black TextView; convertView is never reused.
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            notifyDataSetChanged();
            return textView;
        }
    }

    /**
     * Receives the tapped word, or null when it could not be read from the adapter.
     */
    public interface DislikeItemListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface PersonalizeListener {
        void onPersonalizePrompt(PersonalizationPrompt personalizationPrompt);
    }
}
