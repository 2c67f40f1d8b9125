/*
 * Shows a country calling-code picker as an expandable list, where each group is a heading and
 * each child is a country name with its "+code". Group headings come from data.getDict().getKey(),
 * and the children of group i come from the i-th entry of data.getDict().getArray(). The two lists
 * must therefore line up by index. A tap on a child's text views is reported to an optional
 * IChildItemClick with the country name and the bare code.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.entivity.model.Model1;
import com.yx.talk.entivity.model.Model2;
import com.yx.talk.entivity.model.Model4;

public class CountryExpandAdapter extends BaseExpandableListAdapter implements View.OnClickListener{
    private Model4 data;
    private LayoutInflater inflater;
    private IChildItemClick iChildItemClick;

    public CountryExpandAdapter(Model4 model4, Context context) {
        // A null model is replaced with an empty Model4, so data itself is never null; whether its
        // dict lists exist depends on Model4.
        this.data = model4 == null ? new Model4() : model4;
        inflater = LayoutInflater.from(context);
    }

    public void setiChildItemClick(IChildItemClick iChildItemClick) {
        this.iChildItemClick = iChildItemClick;
    }

    @Override
    public int getGroupCount() {
        return data.getDict().getKey().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.getDict().getArray().get(groupPosition).getDict().size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return data.getDict().getKey().get(groupPosition);
    }

    @Override
    public Model1 getChild(int groupPosition, int childPosition) {
        return data.getDict().getArray().get(groupPosition).getDict().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since each group starts at 0. This is allowed because
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.country_group_item, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.abc.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.country_child_item, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        Model1 model1 = getChild(groupPosition, childPosition);
        // Index 1 of the child's string list is the country name and index 2 is the code. The
        // mobile text gets a "+" prefix, so code "86" shows as "+86", while the tag keeps plain
        // "86".
        holder.country.setText((CharSequence) model1.getString().get(1));
        holder.mobile.setText("+" + model1.getString().get(2));
        // A fresh SModel is set on each bind, so a recycled row's views report the row they now
        // show, not the one they were first built for.
        holder.country.setTag(new SModel(model1.getString().get(1), model1.getString().get(2)));
        holder.mobile.setTag(new SModel(model1.getString().get(1), model1.getString().get(2)));
        holder.country.setOnClickListener(this);
        holder.mobile.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so taps are handled by the text-view listeners set in
        // getChildView.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener the tap is ignored. The cast relies on getChildView having
        // put an SModel on both clickable views.
        if (iChildItemClick != null) {
            SModel model = (SModel) v.getTag();
            iChildItemClick.itemClickDo(model.getCountry(), model.getMobileCode());
        }
    }
    public interface IChildItemClick{
        public void itemClickDo(String country, String mobileCode);
    }

    private class GroupHolder {
        private TextView abc;
        GroupHolder(View view) {
            abc = (TextView) view.findViewById(R.id.group_abc);
        }
    }
    private class ChildHolder {
        private TextView country;
        private TextView mobile;
        ChildHolder(View view) {
            mobile = (TextView) view.findViewById(R.id.mobile);
            country = (TextView) view.findViewById(R.id.country);
        }
    }
    /**
     * Carries the country name and code in a view tag from getChildView to onClick.
     */
    private class SModel {
        String country;
        String mobileCode;

        public SModel(String country, String mobileCode) {
            this.country = country;
            this.mobileCode = mobileCode;
        }

        public String getCountry() {
            return country;
        }

        public String getMobileCode() {
            return mobileCode;
        }
    }
}
