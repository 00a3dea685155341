/*
 * Posts typed messages on the default EventBus. The type parameter only constrains what post
 * accepts; Message stores the data as Object, so subscribers decide what arrived from the int type
 * and cast getData accordingly.
 */
package com.bribelor.win.mode.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus消息发送，type区分消息类型
 */
public class EventBusUtil<T> {

    public void post(int type, T data) {
        EventBus.getDefault().post(new Message(type, data));
    }

    public static class Message {
        private int type;
        private Object data;

        public Message(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}
