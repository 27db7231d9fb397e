/*
 * Holds a course's comment summary: the course code, a total count, an average star value and a
 * list of comment entries, each a nested CoCourseCommentListBean. Every field is set and read only
 * through plain getters and setters, with no checks, defaults or derived values.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import com.drarorel.stuEduApp.ui.classes.contract.ClassDetailContract;

import java.util.List;

public class GetCommentListModel implements ClassDetailContract.Model{

    private String CourseCode;
    /**
     * Total is stored as given, and nothing here keeps it equal to the size of
     * CoCourseCommentList, so the two can differ, for example Total 25 with a list of 10 entries.
     */
    private int Total;
    /**
     * Not computed from the Star values in the list; it holds whatever was last set, and 0.0 until
     * then.
     */
    private double AverageStar;
    private List<CoCourseCommentListBean> CoCourseCommentList;

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public double getAverageStar() {
        return AverageStar;
    }

    public void setAverageStar(double AverageStar) {
        this.AverageStar = AverageStar;
    }

    public List<CoCourseCommentListBean> getCoCourseCommentList() {
        return CoCourseCommentList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getCoCourseCommentList; null is kept as null.
     */
    public void setCoCourseCommentList(List<CoCourseCommentListBean> CoCourseCommentList) {
        this.CoCourseCommentList = CoCourseCommentList;
    }

    /**
     * One comment entry; its CourseCode is a separate value, and nothing ties it to the outer
     * CourseCode.
     */
    public static class CoCourseCommentListBean {

        private String Id;
        private String CourseCode;
        private String Comment;
        private double Star;
        private String UserId;
        private String RealName;
        private String Logo;
        /**
         * Kept as the raw String it was given; no parsing or date format is applied here.
         */
        private String Createtime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String CourseCode) {
            this.CourseCode = CourseCode;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public double getStar() {
            return Star;
        }

        public void setStar(double Star) {
            this.Star = Star;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }
    }
}
