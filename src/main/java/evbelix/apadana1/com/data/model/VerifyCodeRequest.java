/*
 * Gson body holding one string, serialized under the key "verifycode" and set only through the
 * constructor.
 */
package evbelix.apadana1.com.data.model;

import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequest {

    @SerializedName("verifycode")
    private String verifyCode;

    public VerifyCodeRequest(String verifyCode){
        this.verifyCode = verifyCode;
    }

}
