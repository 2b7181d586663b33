// Stand-in for RxPaparazzo's com.miguelbcr.ui.rx_paparazzo2.entities.Response (not served here):
// the picked data and the result code.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {

    private final D data;
    private final int resultCode;

    /**
     * Unlike RxPaparazzo's Response, no targetUI is kept.
     */
    public Response(D data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    /** Null when resultCode is not RESULT_OK. */
    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
