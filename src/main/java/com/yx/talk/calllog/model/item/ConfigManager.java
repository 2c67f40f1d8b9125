package com.yx.talk.calllog.model.item;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.InCallBeanDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The caller-ID settings (the switches the call interception and AlarmScheduler read), kept in the
 * "caller_config" preferences under the item's own names, and the number a mark notification is
 * about, whose marks come from the stored call records.
 */
public class ConfigManager implements CallLogItem {

    private static ConfigManager instance;

    private final SharedPreferences prefs;
    private String number;
    private int position;
    private int count;

    private ConfigManager(Context context) {
        prefs = context.getSharedPreferences("caller_config", Context.MODE_PRIVATE);
    }

    public static synchronized CallLogItem getInstance() {
        if (instance == null) {
            instance = new ConfigManager(BaseApp.getInstance());
        }
        return instance;
    }

    private boolean flag(String key) {
        return prefs.getBoolean(key, false);
    }

    private int number(String key) {
        return prefs.getInt(key, 0);
    }

    private String text(String key) {
        return prefs.getString(key, "");
    }

    @Override
    public String getUid() {
        return text("uid");
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public String getTag() {
        return text("tag");
    }

    @Override
    public String getLabel() {
        return text("label");
    }

    @Override
    public int getIndex() {
        return number("index");
    }

    @Override
    public int getDepth() {
        return number("depth");
    }

    @Override
    public boolean isLocked() {
        return flag("locked");
    }

    @Override
    public boolean isActive() {
        return flag("active");
    }

    @Override
    public boolean isPinned() {
        return flag("pinned");
    }

    @Override
    public boolean isOpen() {
        return flag("open");
    }

    @Override
    public boolean isVisible() {
        return flag("visible");
    }

    @Override
    public boolean isChecked() {
        return flag("checked");
    }

    @Override
    public boolean isMarked() {
        return flag("marked");
    }

    @Override
    public boolean isFavorite() {
        return flag("favorite");
    }

    @Override
    public boolean isEnabled() {
        return flag("enabled");
    }

    @Override
    public boolean isHidden() {
        return flag("hidden");
    }

    @Override
    public boolean isSelectable() {
        return flag("selectable");
    }

    @Override
    public boolean isEditable() {
        return flag("editable");
    }

    @Override
    public boolean isDeletable() {
        return flag("deletable");
    }

    @Override
    public int getOrder() {
        return number("order");
    }

    @Override
    public int getHeight() {
        return number("height");
    }

    @Override
    public int getIndent() {
        return number("indent");
    }

    @Override
    public int getTextAlignment() {
        return number("textAlignment");
    }

    @Override
    public void setVisible(boolean state) {
        prefs.edit().putBoolean("visible", state).apply();
    }

    @Override
    public void setRange(int position, int count) {
        this.position = position;
        this.count = count;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isHighlighted() {
        return flag("highlighted");
    }

    @Override
    public String getTitle() {
        return text("title");
    }

    @Override
    public boolean isHeader() {
        return flag("header");
    }

    @Override
    public int getSectionIndex() {
        return number("sectionIndex");
    }

    @Override
    public void setTitle(String title) {
        prefs.edit().putString("title", title).apply();
    }

    @Override
    public void setSubtitle(String subtitle) {
        prefs.edit().putString("subtitle", subtitle).apply();
    }

    @Override
    public String getKeywords() {
        return text("keywords");
    }

    /** The keywords, stored comma-separated, one per entry. */
    @Override
    public ArrayList<String> getKeywordList() {
        ArrayList<String> list = new ArrayList<>();
        for (String keyword : Arrays.asList(getKeywords().split(","))) {
            if (!TextUtils.isEmpty(keyword.trim())) {
                list.add(keyword.trim());
            }
        }
        return list;
    }

    @Override
    public int getColor() {
        return number("color");
    }

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    /** The mark (flag) of each call record stored for the number, as the interception saves them. */
    @Override
    public ArrayList<String> getNames() {
        ArrayList<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(number) || BaseApp.getDaoSession() == null) {
            return names;
        }
        List<RecordEntity> records = BaseApp.getDaoSession().getInCallBeanDao().queryBuilder()
                .where(InCallBeanDao.Properties.Phone.eq(number)).list();
        for (RecordEntity record : records) {
            if (!TextUtils.isEmpty(record.getFlag()) && !names.contains(record.getFlag())) {
                names.add(record.getFlag());
            }
        }
        return names;
    }
}
