/* Stand-in for the AMap search SDK's Tip. */
package com.amap.api.services.help;

public class Tip {

    private final String name;

    Tip(String name) {
        this.name = name;
    }
}
