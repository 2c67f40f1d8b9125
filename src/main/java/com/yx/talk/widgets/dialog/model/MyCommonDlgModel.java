/*
 * Holds the settings for one entry of a common dialog: its main text and that text's style, an
 * image given as an int or a URL with a show flag, a hint text with its own style, and a
 * default-selected flag. Each setter returns the same instance so calls can be chained, and the
 * getters read the values back. The object can be filled by chained setters or all at once by the
 * full constructor.
 */
package com.yx.talk.widgets.dialog.model;

public class MyCommonDlgModel {

    /**
     * Starts at -1, so an instance built with the no-arg constructor that never gets setId still
     * reports -1. The other ints start at 0, the booleans at false and the Strings at null.
     */
    private int id = -1;
    /**
     * Stored as given; the text stays null until setText or the full constructor sets it.
     */
    private String text;    //文本
    /**
     * Held as a String and never parsed here, so a malformed colour value is only found by
     * whatever code reads it.
     */
    private String textColorRGB;    //文本颜色
    private int textGravity;  //文本位置
    private int textSize;    //文本字号
    private int img;    //图片
    private String imgUrl;  //图片url
    private boolean imgShow;    //图片是否显示
    private String hintText;    //提示文本
    private String hintTextColorRGB;    //提示文本颜色
    private int hintTextGravity;  //提示文本位置
    private int hintTextSize;    //提示文本字号
    private boolean isSelected;     //是否默认选中

    /**
     * Like every setter below, it returns this, e.g. new
     * MyCommonDlgModel().setId(2).setText("a").setSelected(true) builds a whole entry in one
     * expression.
     */
    public MyCommonDlgModel setId(int id) {
        this.id = id;
        return this;
    }

    public MyCommonDlgModel setImg(int img) {
        this.img = img;
        return this;
    }

    /**
     * Only sets the flag; it is stored apart from img and imgUrl and does not check that either
     * one is set.
     */
    public MyCommonDlgModel setImgShow(boolean imgShow) {
        this.imgShow = imgShow;
        return this;
    }

    public MyCommonDlgModel setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public MyCommonDlgModel setText(String text) {
        this.text = text;
        return this;
    }

    public MyCommonDlgModel setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public MyCommonDlgModel setTextColorRGB(String textColorRGB) {
        this.textColorRGB = textColorRGB;
        return this;
    }

    public MyCommonDlgModel setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }

    public MyCommonDlgModel setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public MyCommonDlgModel setHintTextSize(int hintTextSize) {
        this.hintTextSize = hintTextSize;
        return this;
    }

    public MyCommonDlgModel setHintTextColorRGB(String hintTextColorRGB) {
        this.hintTextColorRGB = hintTextColorRGB;
        return this;
    }

    public MyCommonDlgModel setHintTextGravity(int hintTextGravity) {
        this.hintTextGravity = hintTextGravity;
        return this;
    }

    public MyCommonDlgModel setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }


    /**
     * Leaves every field at its default, including id at -1.
     */
    public MyCommonDlgModel() {
    }

    /**
     * Sets all thirteen fields, id included, so the -1 default only holds if -1 is passed. The
     * parameters run in a different order from the field declarations (img, imgUrl and imgShow
     * come before text), so arguments must follow this signature.
     */
    public MyCommonDlgModel(int id, int img, String imgUrl, boolean imgShow, String text, int textSize, String textColorRGB, int textGravity, String hintText, int hintTextSize, String hintTextColorRGB, int hintTextGravity, boolean isSelected) {
        this.id = id;
        this.img = img;
        this.imgUrl = imgUrl;
        this.imgShow = imgShow;
        this.text = text;
        this.textSize = textSize;
        this.textColorRGB = textColorRGB;
        this.textGravity = textGravity;
        this.hintText = hintText;
        this.hintTextSize = hintTextSize;
        this.hintTextColorRGB = hintTextColorRGB;
        this.hintTextGravity = hintTextGravity;
        this.isSelected = isSelected;
    }


    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextColorRGB() {
        return textColorRGB;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public String getHintText() {
        return hintText;
    }

    public int getHintTextSize() {
        return hintTextSize;
    }

    public String getHintTextColorRGB() {
        return hintTextColorRGB;
    }

    /**
     * Returns the flag as stored, whatever img and imgUrl hold.
     */
    public boolean isImgShow() {
        return imgShow;
    }

    public int getHintTextGravity() {
        return hintTextGravity;
    }

    public boolean isSelected() {
        return isSelected;
    }


}
