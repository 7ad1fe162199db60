/*
 * Pairs a response code with a readable message, where code 0 alone counts as success. A null or
 * blank message is replaced by the code's description from IabHelper.getResponseDesc; otherwise
 * that description is appended in parentheses.
 */
package net.ixletia.util;

public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() {
        return mResponse;
    }
    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == 0;
    }
    public boolean isFailure() {
        return !isSuccess();
    }
    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
