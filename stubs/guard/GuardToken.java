// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package guard;

/** The hardened token of a verification; no guard runs here, so none. */
public class GuardToken {
    public static String compute(String bizToken) {
        return null;
    }
}
