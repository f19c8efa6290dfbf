/*
 * Describes the JSON shape of a login reply so Gson can build it: a top-level object with a
 * "properties" block carrying an integer status code and an error message, and a "singleReply"
 * block that wraps a "getOtpTokenReply" object with a waiting time and a call flag. Gson matches
 * JSON keys to fields through the @SerializedName strings, so Java field names can change freely
 * but those strings must match the incoming keys exactly. Callers read the result top-down through
 * the getters, and any block missing from the JSON comes back as null.
 */
package elsavia.brain.game.com.quizcraft.com_responce_bazaar;

import com.google.gson.annotations.SerializedName;

public class LoginResponce {



    /**
     * Stays null when the JSON has no "properties" key, so check it before reading the status
     * code.
     */
    @SerializedName("properties")
    private ResponseProperties properties;
    @SerializedName("singleReply")
    private SingleReply singleReply;
    /**
     * Gson builds instances through this no-argument constructor and then sets only the fields
     * whose keys appear in the JSON, so absent ones keep Java defaults (null, 0, false).
     */
    public LoginResponce() {

    }



    public LoginResponce(ResponseProperties properties, SingleReply singleReply) {
        this.properties = properties;
        this.singleReply = singleReply;
    }

    public ResponseProperties getProperties() {
        return properties;
    }

    public void setProperties(ResponseProperties properties) {
        this.properties = properties;
    }

    public SingleReply getSingleReply() {
        return singleReply;
    }

    public void setSingleReply(SingleReply singleReply) {
        this.singleReply = singleReply;
    }

    public static class ResponseProperties{
        /**
         * An int, so a missing key reads as 0 rather than as an absent value.
         */
        @SerializedName("statusCode")
        private int statusCode;
        @SerializedName("errorMessage")
        private String errorMessage;
        public ResponseProperties() {

        }

        public ResponseProperties(int statusCode, String errorMessage) {
            this.statusCode = statusCode;
            this.errorMessage = errorMessage;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    public static class SingleReply {
        @SerializedName("getOtpTokenReply")
        private GetOtpTokenReply getOtpTokenReply;

        public SingleReply() {

        }

        public SingleReply(GetOtpTokenReply getOtpTokenReply) {
            this.getOtpTokenReply = getOtpTokenReply;
        }

        public GetOtpTokenReply getGetOtpTokenReply() {
            return getOtpTokenReply;
        }

        public void setGetOtpTokenReply(GetOtpTokenReply getOtpTokenReply) {
            this.getOtpTokenReply = getOtpTokenReply;
        }
    }

    public static class GetOtpTokenReply{
        /**
         * Kept as text, unlike the int waitingSeconds in VerifyResponce, so callers must parse it
         * before doing arithmetic; a missing key leaves it null.
         */
        @SerializedName("waitingSeconds")
        private String waitingSeconds;
        /**
         * A missing key leaves this false.
         */
        @SerializedName("callIsEnabled")
        private boolean callIsEnabled;

        public GetOtpTokenReply() {

        }

        public GetOtpTokenReply(String waitingSeconds, boolean callIsEnabled) {
            this.waitingSeconds = waitingSeconds;
            this.callIsEnabled = callIsEnabled;
        }

        public String getWaitingSeconds() {
            return waitingSeconds;
        }

        public void setWaitingSeconds(String waitingSeconds) {
            this.waitingSeconds = waitingSeconds;
        }

        public boolean isCallIsEnabled() {
            return callIsEnabled;
        }

        public void setCallIsEnabled(boolean callIsEnabled) {
            this.callIsEnabled = callIsEnabled;
        }
    }
}
