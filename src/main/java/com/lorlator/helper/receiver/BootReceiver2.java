/*
 * Same install and open reporting as BootReceiver, reading keys prefixed "infor_".
 */
package com.lorlator.helper.receiver;

/**
 * 同 BootReceiver，键前缀 "infor_"
 */
public class BootReceiver2 extends BootReceiver {

    public BootReceiver2() {
        prefix = "infor_";
    }
}
