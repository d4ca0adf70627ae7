package android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage;

    public static Builder newBuilder()
    {
        return new Builder();
    }
    public String getDebugMessage()
    {
        return debugMessage;
    }
    public int getResponseCode()
    {
        return responseCode;
    }

    @Override
    public String toString()
    {
        return "";
    }

    public static class Builder
    {
        private int responseCode;
        /**
         * A builder left untouched yields response code 0, and the message stays non-null unless
         * setDebugMessage is given null.
         */
        private String debugMessage = "";
        private Builder()
        {

        }
        /**
         * Each call makes a new result from the builder's current values, so one builder can
         * produce several independent results.
         */
        public BillingResult build()
        {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;
        }
        /**
         * Setters return the builder so calls can be chained before build.
         */
        public Builder setDebugMessage(String debugMessage)
        {
            this.debugMessage = debugMessage;
            return this;
        }
        public Builder setResponseCode(int responseCode)
        {
            this.responseCode = responseCode;
            return this;
        }
    }
}
