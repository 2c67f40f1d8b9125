/*
 * Stand-in for the cn.wh.auth identity SDK result (host SDK, not available here): a result code,
 * its description and the verification data (empty unless verified).
 */
package cn.wh.auth.bean;

public class Result {
    private final String resultCode;
    private final String resultDesc;
    private final ResultData resultData;

    public Result(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        private final String idCardAuthData;
        private final String certPwdData;

        public ResultData(String idCardAuthData, String certPwdData) {
            this.idCardAuthData = idCardAuthData;
            this.certPwdData = certPwdData;
        }

        public String getIdCardAuthData() {
            return idCardAuthData;
        }

        public String getCertPwdData() {
            return certPwdData;
        }
    }
}
