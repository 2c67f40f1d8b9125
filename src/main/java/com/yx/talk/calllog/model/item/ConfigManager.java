package com.yx.talk.calllog.model.item;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.baselib.baseApp.BaseApp;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The caller-info settings, kept in the "caller_setting" preferences under the names of the
 * CallLogItem members (e.g. "editable", "checked", "tag"). What CallInterceptor does with them:
 * editable looks up a ringing number, checked offers to mark a stranger after the call, marked
 * skips that offer for mobile numbers, tag is a regex of numbers left alone, hidden/active bind
 * the caller service and match keywords/label/title, pinned/favorite skip that match before/after
 * pick-up, enabled adds the hang-up text on short calls, deletable shows the reminder. Only
 * editable and checked are on by default. visible, the range and the numbers waiting to be
 * marked live in memory.
 */
public class ConfigManager implements CallLogItem {

    private static final class InstanceHolder {
        private static final ConfigManager instance = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    private boolean visible;
    private int position;
    private int count;
    private final ArrayList<String> names = new ArrayList<>();

    private SharedPreferences prefs() {
        return BaseApp.getInstance().getSharedPreferences("caller_setting", Context.MODE_PRIVATE);
    }

    private boolean flag(String key) {
        return prefs().getBoolean(key, false);
    }

    private String text(String key) {
        return prefs().getString(key, "");
    }

    private int number(String key) {
        return prefs().getInt(key, 0);
    }

    @Override
    public String getUid() {
        return text("uid");
    }

    @Override
    public void clear() {
        prefs().edit().clear().apply();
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
        return visible;
    }

    @Override
    public boolean isChecked() {
        return prefs().getBoolean("checked", true);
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
        return prefs().getBoolean("editable", true);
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
        visible = state;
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
        prefs().edit().putString("title", title).apply();
    }

    @Override
    public void setSubtitle(String subtitle) {
        prefs().edit().putString("subtitle", subtitle).apply();
    }

    @Override
    public String getKeywords() {
        return text("keywords");
    }

    @Override
    public ArrayList<String> getKeywordList() {
        String keywords = getKeywords().trim();
        return keywords.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(keywords.split(" ")));
    }

    @Override
    public int getColor() {
        return number("color");
    }

    @Override
    public void setNumber(String number) {
        if (!names.contains(number)) {
            names.add(number);
        }
    }

    @Override
    public ArrayList<String> getNames() {
        return names;
    }
}
