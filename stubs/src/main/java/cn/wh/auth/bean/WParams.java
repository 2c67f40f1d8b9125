/*
 * Stand-in for the cn.wh.auth identity SDK request parameters (host SDK, not available here).
 */
package cn.wh.auth.bean;

public class WParams {
    private final String orgId;
    private final String appId;
    private final String bizSerialNo;
    private final int authMethod;

    public WParams(String orgId, String appId, String bizSerialNo, int authMethod) {
        this.orgId = orgId;
        this.appId = appId;
        this.bizSerialNo = bizSerialNo;
        this.authMethod = authMethod;
    }

}
