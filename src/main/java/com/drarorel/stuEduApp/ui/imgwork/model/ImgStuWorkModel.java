/*
 * Empty Model for ImgStuWorkContract; it adds no fields or methods.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

import com.drarorel.stuEduApp.ui.imgwork.contract.ImgStuWorkContract;

public class ImgStuWorkModel implements ImgStuWorkContract.Model {
}
