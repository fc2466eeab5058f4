package com.example.maidumall.common.constant;

/**
 * EventBus event: a code saying what happened and its data.
 */
public class MessageEvent<T> {

    /** 红包详情页通知分享回调：data 为红包轮次 turnId */
    public static final int EVENT_MESSAGE_RED_BAG = 1001;

    private final int code;
    private final T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
