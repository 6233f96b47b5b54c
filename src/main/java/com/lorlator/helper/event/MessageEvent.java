/*
 * Carries one integer type code as an event payload; the constructor sets it once, and it is read
 * back through the public field or getType.
 */
package com.lorlator.helper.event;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息对象
 */

public class MessageEvent
{
    public int type;

    public MessageEvent(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    @Retention(RetentionPolicy.SOURCE)
    @SuppressLint("UniqueConstants")
    private @interface MessageType
    {
    }
}
