/*
 * Same install and open reporting as BootReceiver, reading keys prefixed "banner_".
 */
package com.lorlator.helper.receiver;

/**
 * 同 BootReceiver，键前缀 "banner_"
 */
public class BootReceiver1 extends BootReceiver {

    public BootReceiver1() {
        prefix = "banner_";
    }
}
