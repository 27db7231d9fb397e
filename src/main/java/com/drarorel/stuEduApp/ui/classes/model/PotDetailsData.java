package com.drarorel.stuEduApp.ui.classes.model;

/**
 * 目录条目的详情（课程详情页 showMenuDetails 的一项；目前没有接口填充它）
 */
public class PotDetailsData {
}
