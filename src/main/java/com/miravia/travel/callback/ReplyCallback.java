package com.miravia.travel.callback;

/**
 * @Description: 回复评论回调
 */
public interface ReplyCallback {
}
