/*
 * Holds one order record with user fields and a list of line items, as plain mutable fields with
 * getters and setters. It and its nested ItemsDTO implement Serializable, so an order and its
 * items serialize together. Compared with ReliableOrderBean, it has user name, head URL and id in
 * place of the engineer fields, and no categoryId. Its ItemsDTO is a distinct class with the same
 * three fields.
 */
package com.base.baselib.entry.reliable;

import java.io.Serializable;
import java.util.ArrayList;

public class ReliableUserOrderBean implements Serializable {
    private String addr;
    /**
     * Stored as given. No method compares it with the sum of the items' amounts.
     */
    private double amount;
    private String bookDate;
    private String bookNo;
    /**
     * bookStatus and enginStatus are independent raw ints that default to 0.
     */
    private int bookStatus;
    private String bookTime;
    private String createTime;
    private int enginStatus;
    private int id;
    private String jid;
    private String name;
    private String reason;
    private int serviceId;
    private String serviceName;
    private String updateTime;
    private String userHeadUrl;
    /**
     * A long here, while ReliableUserOrderAfterListBean keeps userId as an int. A value above
     * 2147483647 would change if cast to fit there.
     */
    private long userId;
    private String userName;
    /**
     * Null until setItems is called.
     */
    private ArrayList<ItemsDTO> items;

    public String getAddr() {
        return addr;
    }

    public double getAmount() {
        return amount;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getBookNo() {
        return bookNo;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public String getBookTime() {
        return bookTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnginStatus() {
        return enginStatus;
    }

    public int getId() {
        return id;
    }

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnginStatus(int enginStatus) {
        this.enginStatus = enginStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this order.
     */
    public ArrayList<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * Must stay Serializable because the order holds an ArrayList of these. A non-serializable
     * element would make serializing the whole order fail.
     */
    public static class ItemsDTO implements Serializable{
        private double amount;
        private int id;
        private String name;

        public double getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
