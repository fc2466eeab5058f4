/*
 * Plain data holder: an outer result with a numeric code, message and status flag wraps a DataBean
 * of access key id, secret, security token, expiration, bucket, bucket domain, endpoint, region
 * and upload-callback settings. Outer getters return fields as stored, while every DataBean getter
 * turns null into an empty string.
 */
package com.example.maidumall.Oss;

public class OssKeyBean {

    /**
     * Primitive fields default to 0 and false when never set.
     */
    private int code;
    private String msg;
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a DataBean can only be created with an enclosing OssKeyBean
     * instance, as in outer.new DataBean().
     */
    public class DataBean {

        /**
         * Field names mix leading capitals, lower case and an underscore exactly as written;
         * setters for the capitalized fields need no this. prefix because the parameter name
         * differs in case.
         */
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        private String bucket;
        private String bucket_domain;
        private String callbackContentType;
        private String callbackUrl;
        private String endpoint;
        private String Expiration;
        private String region;
        private String callbackBody;


        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setCallbackBody(String callbackBody) {
            this.callbackBody = callbackBody;
        }

        public void setCallbackContentType(String callbackContentType) {
            this.callbackContentType = callbackContentType;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public void setBucket_domain(String bucket_domain) {
            this.bucket_domain = bucket_domain;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Callers get "" for a missing value, so an unset field and one set to an empty string
         * look the same from outside.
         */
        public String getAccessKeyId() {
            return AccessKeyId == null ? "" : AccessKeyId;
        }

        public String getSecurityToken() {
            return SecurityToken == null ? "" : SecurityToken;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret == null ? "" : AccessKeySecret;
        }

        public String getBucket() {
            return bucket == null ? "" : bucket;
        }

        public String getCallbackBody() {
            return callbackBody == null ? "" : callbackBody;
        }

        public String getCallbackContentType() {
            return callbackContentType == null ? "" : callbackContentType;
        }

        public String getCallbackUrl() {
            return callbackUrl == null ? "" : callbackUrl;
        }

        public String getEndpoint() {
            return endpoint == null ? "" : endpoint;
        }

        public String getExpiration() {
            return Expiration == null ? "" : Expiration;
        }

        public String getBucket_domain() {
            return bucket_domain == null ? "" : bucket_domain;
        }

        public String getRegion() {
            return region == null ? "" : region;
        }
    }
}
