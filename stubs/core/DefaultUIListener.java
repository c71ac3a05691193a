// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package core;

import com.dtf.face.api.IDTUIListener;

/** The screen listener used when the app gives none. */
public class DefaultUIListener implements IDTUIListener {
}
