/*
 * Records a status and an error code, and judges failure by the inverse of the rule
 * HttpResponse.isSuccess uses.
 */
package com.velnodex.util.net;

import com.velnodex.util.Constant;

/**
 * How a transfer made on the session's behalf (by a proxy) ended: its HTTP status and any
 * transport error.
 */
public class TransferDetails {

    private final int mStatus;
    private final Constant.ResponseErrorCode mResponseErrorCode;

    public TransferDetails(int status, Constant.ResponseErrorCode responseErrorCode) {
        mStatus = status;
        mResponseErrorCode = responseErrorCode;
    }

    public int getStatus() {
        return mStatus;
    }

    public Constant.ResponseErrorCode getResponseErrorCode() {
        return mResponseErrorCode;
    }

    public boolean isError() {
        // For example, 404 with NONE is an error, and so is 200 with ERR_READ_TIMEOUT.
        return mResponseErrorCode != Constant.ResponseErrorCode.NONE || mStatus < 200 || mStatus >= 300;
    }
}
