/*
 * A two-step contract for an auth page: configAuthPage sets it up and release tears it down.
 */
package com.lorlator.helper.utils.phone;

/**
 * 本接口用于用户自定义授权页
 */
public interface AuthPageConfig {

    void configAuthPage();

    /**
     * 释放内存，及销毁资源
     */
    void release();
}
