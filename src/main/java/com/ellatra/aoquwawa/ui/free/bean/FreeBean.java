/*
 * Gson target for one entry of the index/list response.
 */
package com.ellatra.aoquwawa.ui.free.bean;

/**
 * A free doll.
 */
public class FreeBean {
    private String name;

    public String getName() {
        return name;
    }
}
