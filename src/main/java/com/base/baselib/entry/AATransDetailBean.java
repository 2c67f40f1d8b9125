/*
 * Groups a transAction's summary in transInfo, its per-person records as ImFriendEntivity entries,
 * and isPayed as text; all three are read through getters.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import java.util.List;

public class AATransDetailBean {

    private String isPayed;
    private List<ImFriendEntivity> records;
    private AAentivity transInfo;

    public String getIsPayed() {
        return isPayed;
    }

    public List<ImFriendEntivity> getRecords() {
        return records;
    }

    public AAentivity getTransInfo() {
        return transInfo;
    }
}
