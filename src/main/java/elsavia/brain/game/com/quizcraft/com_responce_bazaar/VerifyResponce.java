/*
 * Describes the JSON shape of a token-verification reply for Gson: the same two-part layout as
 * LoginResponce, with a "properties" block holding a status code and error message and a
 * "singleReply" wrapper, but the wrapper here holds a "verifyOtpTokenReply" with access and
 * refresh tokens and a waiting time. The nested classes are separate types from LoginResponce's
 * same-named ones, so an instance of one cannot be passed where the other is expected even though
 * their fields match. Missing JSON blocks come back as null from the getters, and missing scalars
 * keep Java defaults.
 */
package elsavia.brain.game.com.quizcraft.com_responce_bazaar;

import com.google.gson.annotations.SerializedName;

public class VerifyResponce {
    @SerializedName("properties")
    private ResponseProperties properties;
    @SerializedName("singleReply")
    private SingleReply singleReply;
    /**
     * Gson builds instances through this no-argument constructor and then sets only the fields
     * whose keys appear in the JSON.
     */
    public VerifyResponce() {

    }

    public VerifyResponce(ResponseProperties properties, SingleReply singleReply) {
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

    public static class ResponseProperties {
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
        /**
         * Reached through getSingleReply().getVerifyOtpTokenReply(); each link in that chain is
         * null if its key is missing, so test both before using the tokens.
         */
        @SerializedName("verifyOtpTokenReply")
        private VerifyOtpTokenReply verifyOtpTokenReply;

        public SingleReply() {
        }

        public SingleReply(VerifyOtpTokenReply verifyOtpTokenReply) {
            this.verifyOtpTokenReply = verifyOtpTokenReply;
        }

        public VerifyOtpTokenReply getVerifyOtpTokenReply() {
            return verifyOtpTokenReply;
        }

        public void setVerifyOtpTokenReply(VerifyOtpTokenReply verifyOtpTokenReply) {
            this.verifyOtpTokenReply = verifyOtpTokenReply;
        }
    }

    public static class VerifyOtpTokenReply {
        /**
         * Null when the key is absent, which is the case to check before storing or sending the
         * token.
         */
        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("refreshToken")
        private String refreshToken;
        /**
         * An int here while LoginResponce keeps waitingSeconds as a String; a missing key reads as
         * 0.
         */
        @SerializedName("waitingSeconds")
        private int waitingSeconds;

        public VerifyOtpTokenReply() {
        }

        public VerifyOtpTokenReply(String accessToken, String refreshToken, int waitingSeconds) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.waitingSeconds = waitingSeconds;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public int getWaitingSeconds() {
            return waitingSeconds;
        }

        public void setWaitingSeconds(int waitingSeconds) {
            this.waitingSeconds = waitingSeconds;
        }
    }
}
