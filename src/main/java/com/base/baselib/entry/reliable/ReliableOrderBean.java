/*
 * Holds one order record and its line items as plain mutable fields, with a getter and a setter
 * for each. The bean and its nested ItemsDTO both implement Serializable, so an order and its item
 * list serialize together. No value is checked or derived, and amount is stored as given rather
 * than computed from the items.
 */
package com.base.baselib.entry.reliable;

import java.io.Serializable;
import java.util.ArrayList;

public class ReliableOrderBean implements Serializable {
    private String addr;
    /**
     * No method ties this total to the items. For example, items of 30.0 and 20.0 with an amount
     * of 45.0 are kept exactly as given.
     */
    private double amount;
    /**
     * bookDate and bookTime are separate strings, with no parsing or format check here.
     */
    private String bookDate;
    private String bookNo;
    /**
     * bookStatus and enginStatus are independent raw ints that default to 0, and nothing here
     * keeps them consistent with each other.
     */
    private int bookStatus;
    private String bookTime;
    /**
     * Stored as a String while serviceId is an int, so comparing it with numeric ids needs a
     * conversion first.
     */
    private String categoryId;
    private String createTime;
    private String engineerName;
    private String engineerPhotos;
    /**
     * A long, unlike the int id fields in this class, so it can hold values above 2147483647 that
     * an int could not.
     */
    private long engineerUserId;
    private int enginStatus;
    private int id;
    private String jid;
    private String name;
    private String reason;
    private int serviceId;
    private String serviceName;
    private String updateTime;
    /**
     * Null until setItems is called. getItems returns this same list, so changes made through it
     * show up in the bean.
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

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerPhotos() {
        return engineerPhotos;
    }

    public long getEngineerUserId() {
        return engineerUserId;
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

    public ArrayList<ItemsDTO> getItems() {
        return items;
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

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public void setEngineerPhotos(String engineerPhotos) {
        this.engineerPhotos = engineerPhotos;
    }

    public void setEngineerUserId(long engineerUserId) {
        this.engineerUserId = engineerUserId;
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

    public void setItems(ArrayList<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * Must stay Serializable because the order holds an ArrayList of these. A single
     * non-serializable element would make serializing the whole order fail.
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
