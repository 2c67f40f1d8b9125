/*
 * Plain holder for one red packet record: an amount, creation time, target id, packet id, two text
 * fields, a batch number, a type and a remark, all set and read through accessors with no checks.
 */
package com.base.baselib.entry;

public class RedPacketEntivity {
    /**
     * 红包金额
     */

    private String amt;
    /**
     * Starts as an empty string, so getCommand returns "" rather than null until setCommand stores
     * something else.
     */
    private String command = "";
    /**
     * 创建时间
     */
    private String created_at;
    /**
     * 用户Id
     */

    private String destId;
    /**
     * 红包Id
     */
    private long redPacketId;
    /**
     * 提示1
     */
    private String msg;
    /**
     * 提示2
     */

    private String order_title;
    /**
     * 订单编号
     */

    private String out_batch_no;
    /**
     * 红包类型
     */

    private String redPacketType = "0";
    /**
     * 红包描述
     */
    private String remark;

    public String getOut_batch_no() {
        return out_batch_no;
    }

    public void setOut_batch_no(String out_batch_no) {
        this.out_batch_no = out_batch_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A new instance returns "0" here, because the field starts with that value.
     */
    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The id is a primitive long, so it reads 0 until setRedPacketId is called.
     */
    public long getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * The amount is kept as the String it was given; nothing here parses or checks it.
     */
    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
