/*
 * Gson shape of the store's profile reply: a properties block with statusCode and errorMessage,
 * and a singleReply wrapping getUserInfoReply. ComActivityBazaar only checks that getUserInfoReply
 * is present and, when it is not, shows errorMessage; no account details are read, so
 * GetUserInfoReply declares no fields and Gson skips whatever the JSON holds inside it.
 */
package elsavia.brain.game.com.quizcraft.com_responce_bazaar;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponceBzr {
    @SerializedName("properties")
    private ResponseProperties properties;
    @SerializedName("singleReply")
    private SingleReply singleReply;

    public GetProfileResponceBzr() {
    }

    public GetProfileResponceBzr(ResponseProperties properties, SingleReply singleReply) {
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

    /**
     * A missing properties block leaves this null, and callers then fall back to their own refusal
     * text; statusCode stays 0 when absent.
     */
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
        @SerializedName("getUserInfoReply")
        private GetUserInfoReply getUserInfoReply;

        public SingleReply() {
        }

        public SingleReply(GetUserInfoReply getUserInfoReply) {
            this.getUserInfoReply = getUserInfoReply;
        }

        public GetUserInfoReply getGetUserInfoReply() {
            return getUserInfoReply;
        }

        public void setGetUserInfoReply(GetUserInfoReply getUserInfoReply) {
            this.getUserInfoReply = getUserInfoReply;
        }
    }

    /**
     * Its presence alone marks a successful reply; an empty JSON object still yields a non-null
     * instance.
     */
    public static class GetUserInfoReply {
    }
}
