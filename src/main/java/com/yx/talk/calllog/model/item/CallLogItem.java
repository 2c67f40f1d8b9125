/*
 * Declares the accessors of one call log list entry: an id, tag, label and title, layout values
 * such as height, indent and alignment, position and count within a range, keyword strings, a
 * color, and many boolean display and permission flags. It holds no behavior of its own.
 */
package com.yx.talk.calllog.model.item;

import java.util.ArrayList;

public interface CallLogItem {

    String getUid();

    void clear();

    String getTag();

    String getLabel();

    int getIndex();

    int getDepth();

    boolean isLocked();

    boolean isActive();

    boolean isPinned();

    boolean isOpen();

    boolean isVisible();

    boolean isChecked();

    boolean isMarked();

    boolean isFavorite();

    boolean isEnabled();

    boolean isHidden();

    boolean isSelectable();

    boolean isEditable();

    boolean isDeletable();

    int getOrder();

    int getHeight();

    int getIndent();

    int getTextAlignment();

    /**
     * setVisible is the only flag with a setter here; every other boolean is read-only through
     * this interface.
     */
    void setVisible(boolean state);

    void setRange(int position, int count);

    int getPosition();

    int getCount();

    boolean isHighlighted();

    String getTitle();

    boolean isHeader();

    int getSectionIndex();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    String getKeywords();

    ArrayList<String> getKeywordList();

    int getColor();

    /**
     * A number waiting to be marked (a call that ended on the lock screen); getNames lists them.
     */
    void setNumber(String number);

    ArrayList<String> getNames();

}
