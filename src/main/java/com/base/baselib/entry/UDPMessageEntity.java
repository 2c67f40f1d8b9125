/*
 * Carries the sender and receiver ids, addresses and ports of one UDP message, plus an int message
 * type and a separate string type. Instances come either from the seven-argument constructor or
 * from the nested Builder, whose setters each return the builder so calls can be chained before
 * build(). After that, every field can still be changed through the plain setters. Addresses and
 * ports stay strings, and nothing here parses or checks them.
 */
package com.base.baselib.entry;

public class UDPMessageEntity {

    //发送方的连接ID
    private String clientId;
    //发送方的ip地址
    private String clientIp;
    //发送方的端口号
    private String clientPort;
    //接收方的ID
    private String destId;
    //接收方的IP地址
    private String destIp;
    //接收方的端口号
    private String destPort;
    //类型
    private int messageType;

    /**
     * Not passed by the constructor or the Builder, so an entity from build() has a null type
     * until setType is called.
     */
    private String type;


    /**
     * Lists all eight fields. Null strings print as null, and messageType is quoted like the
     * string fields, so a type of 3 shows as '3'.
     */
    @Override
    public String toString() {
        return "UDPMessageEntity{" +
                "clientId='" + clientId + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", clientPort='" + clientPort + '\'' +
                ", destId='" + destId + '\'' +
                ", destIp='" + destIp + '\'' +
                ", destPort='" + destPort + '\'' +
                ", messageType='" + messageType + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public UDPMessageEntity(String clientId, String clientIp, String clientPort, String destId, String destIp, String destPort, int messageType) {
        this.clientId = clientId;
        this.clientIp = clientIp;
        this.clientPort = clientPort;
        this.destId = destId;
        this.destIp = destIp;
        this.destPort = destPort;
        this.messageType = messageType;
    }

    /**
     * Fields start as null and messageType as 0, and build() passes whatever was set, so any
     * setter that is skipped leaves that default in the entity.
     */
    public static class Builder {

        private String clientId;
        private String clientIp;
        private String clientPort;
        private String destId;
        private String destIp;
        private String destPort;
        private int messageType;

        /**
         * The only getter on the builder; the other fields can be set but not read back before
         * build().
         */
        public String getClientId() {
            return clientId;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder setClientPort(String clientPort) {
            this.clientPort = clientPort;
            return this;
        }

        public Builder setDestId(String destId) {
            this.destId = destId;
            return this;
        }

        public Builder setDestIp(String destIp) {
            this.destIp = destIp;
            return this;
        }

        public Builder setDestPort(String destPort) {
            this.destPort = destPort;
            return this;
        }

        public Builder setMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        /**
         * Each call makes a new entity from the current values. One builder can therefore produce
         * several entities, and later builder changes do not touch entities already built.
         */
        public UDPMessageEntity build() {
            return new UDPMessageEntity(clientId, clientIp, clientPort, destId, destIp, destPort, messageType);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getClientPort() {
        return clientPort;
    }

    public void setClientPort(String clientPort) {
        this.clientPort = clientPort;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getDestPort() {
        return destPort;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
