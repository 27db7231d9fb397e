package com.drarorel.stuEduApp.common.model;

/**
 * 班级管理中的记录（只作为字段类型使用）
 */
public class Record {
}
