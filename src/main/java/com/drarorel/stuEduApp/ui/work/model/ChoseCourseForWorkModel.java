package com.drarorel.stuEduApp.ui.work.model;

import com.drarorel.stuEduApp.ui.work.contract.ChoseCourseForWorkContract;

/**
 * 选择学习课程
 */

public class ChoseCourseForWorkModel implements ChoseCourseForWorkContract.Model {
}
