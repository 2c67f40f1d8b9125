/*
 * General-purpose record with eleven optional fields, ten Strings and a Long time, under a
 * nullable Long id. It has getters and setters but no toString. It also offers closeQuietly, which
 * takes a DaoSession.
 */
package com.base.baselib.bean;

import com.base.baselib.greendao.DaoSession;

public class RecordEntity {
    private Long id;


    private String title; //标题
    private String content; //内容
    private String address; //地址
    private String extra; //扩展字段

    private String remark;//备注
    private String tag; //标签
    private String status;//状态
    private String source;//来源
    private String owner;//所属用户
    private String flag;//标记
    /**
     * Boxed, so a record without a time keeps null; unboxing it into a long would throw.
     */
    private Long time;//时间

    /**
     * Twelve positional arguments, ten of them Strings in the order title, content, address,
     * extra, remark, tag, status, source, owner, flag. The compiler cannot catch a swapped pair,
     * so match this order when adding fields.
     */
    public RecordEntity(Long id, String title, String content, String address,
            String extra, String remark, String tag, String status, String source,
            String owner, String flag, Long time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.address = address;
        this.extra = extra;
        this.remark = remark;
        this.tag = tag;
        this.status = status;
        this.source = source;
        this.owner = owner;
        this.flag = flag;
        this.time = time;
    }

    // 会话不为空时获取对应的 Dao，结果不保存
    public void closeQuietly(DaoSession session) {
        if (session != null) {
            session.getInCallBeanDao();
        }
    }

    public RecordEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getFlag() {
        return flag;
    }

    public Long getTime() {
        return time;
    }

    public String getOwner() {
        return owner;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTime(Long time) {
        this.time = time;
    }


    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
