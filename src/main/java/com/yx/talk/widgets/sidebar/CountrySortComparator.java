/*
 * Orders country entries by sortLetters: "@" comes before every other letter, "#" comes after
 * every other letter, and the rest follow String.compareTo order.
 */
package com.yx.talk.widgets.sidebar;

import com.base.baselib.entry.sugar.CountrySortModel;

import java.util.Comparator;

public class CountrySortComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        // Equal letters are checked first, so two "@" or two "#" entries tie at 0.
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

}
