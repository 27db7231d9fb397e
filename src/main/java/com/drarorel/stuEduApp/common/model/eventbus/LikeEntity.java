/*
 * Immutable like-change event: the like state, count text and lesson code are set once in the
 * constructor and only read through getters.
 */
package com.drarorel.stuEduApp.common.model.eventbus;

/**
 * 课程点赞状态变化（详情页发出，列表页更新对应课程）
 */
public class LikeEntity {

    private boolean isLike;
    /**
     * 点赞数（十进制整数文本）
     */
    private String likeCount;
    /**
     * 课程编号
     */
    private String lessonCode;

    public LikeEntity(boolean isLike, String likeCount, String lessonCode) {
        this.isLike = isLike;
        this.likeCount = likeCount;
        this.lessonCode = lessonCode;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * The count is text, so arithmetic needs Integer.parseInt first, e.g. "12" gives 12.
     */
    public String getLikeCount() {
        return likeCount;
    }

    public String getLessonCode() {
        return lessonCode;
    }
}
