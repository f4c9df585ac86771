/*
 * Holds the secret key that ActivateApiCallback casts its parser results to.
 */
package cn.mibetia.supersdk.bean;

public class ActivateData {
    private String secretKey;

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
