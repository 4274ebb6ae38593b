/* Stand-in for PubMatic OpenWrap: a user id from an outside source. */
package com.pubmatic.sdk.common.models;

public class POBExternalUserId {
    public final String source;
    public final String id;
    private int atype;

    public POBExternalUserId(String source, String id) {
        this.source = source;
        this.id = id;
    }

    public int getAtype() {
        return atype;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }
}
