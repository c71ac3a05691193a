// Stands in for the MSA device-id SDK (com.bun.miitmdid, OAID), which no registry serves: a plain stand-in; this
// device offers no OAID, so the SDK reports it unsupported and hands out no ids.
package com.bun.miitmdid.interfaces;

/** The device's advertising ids. */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
