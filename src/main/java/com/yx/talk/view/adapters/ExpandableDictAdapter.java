/*
 * Shows a two-level list built from a Model4. Group headers are the strings in
 * data.getDict().getKey(), and each group's children are the Model1 entries held at the same index
 * in data.getDict().getArray(). The key list and the array list are read by the same position, so
 * they must have the same length and order. Group and child rows reuse their inflated views
 * through holders stored in the view tag. Taps on a child's name or amount go through this
 * adapter's onClick to an optional OnChildClickListener.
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

public class ExpandableDictAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    private Model4 data;
    private LayoutInflater inflater;
    private OnChildClickListener clickListener;

    public ExpandableDictAdapter(Model4 data, Context context) {
        // A null argument is replaced by a new Model4, so the data field itself is never null.
        this.data = data == null ? new Model4() : data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The group count is the number of keys, and getGroup reads the same list, so this count
        // sets the valid range of groupPosition.
        return data.getDict().getKey().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are counted from the array entry at the key's index, so a key with no matching
        // array entry throws IndexOutOfBoundsException.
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
        // Child ids restart at 0 in every group, so they are unique only within one group; with
        // hasStableIds false the list does not rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Only a new row inflates the layout and stores its holder in the tag; a recycled row gets
        // its holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.country_group_item, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        String group = getGroup(groupPosition);
        groupViewHolder.groupTitle.setText(group);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.country_child_item, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        Model1 info = getChild(groupPosition, childPosition);
        // Index 1 of the child's string list is shown as the name and index 2 as the amount with a
        // "+" prefix, so each list needs at least three entries; for ["x", "Tea", "5"] the row
        // reads "Tea" and "+5".
        childViewHolder.name.setText(info.getString().get(1));
        childViewHolder.amount.setText("+" + info.getString().get(2));
        // Both views carry the same name and amount pair, so onClick can report it whichever view
        // was tapped, without looking the child up again.
        childViewHolder.name.setTag(new ItemTag(info.getString().get(1), info.getString().get(2)));
        childViewHolder.amount.setTag(new ItemTag(info.getString().get(1), info.getString().get(2)));
        childViewHolder.name.setOnClickListener(this);
        childViewHolder.amount.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the listeners set on the name
        // and amount views.
        return false;
    }

    public void setClickListener(OnChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored; the cast relies on the tapped view having been
        // tagged with an ItemTag in getChildView.
        if (clickListener != null) {
            ItemTag tag = (ItemTag) view.getTag();
            clickListener.itemClickDo(tag.getTitle(), tag.getDetail());
        }
    }

    public interface OnChildClickListener {
        /**
         * title receives the child's index-1 string and mark its index-2 string.
         */
        void itemClickDo(String title, String mark);
    }

    private class GroupViewHolder {
        TextView groupTitle;

        GroupViewHolder(View convertView) {
            groupTitle = convertView.findViewById(R.id.dict_item_group_title);
        }
    }

    private class ItemTag {
        String title;
        String detail;

        public ItemTag(String title, String detail) {
            this.title = title;
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

    private class ChildViewHolder {
        TextView name, amount;

        ChildViewHolder(View convertView) {
            name = convertView.findViewById(R.id.dict_item_child_name);
            amount = convertView.findViewById(R.id.dict_item_child_amount);
        }
    }
}
