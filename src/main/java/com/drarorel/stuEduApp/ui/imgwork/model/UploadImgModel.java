/*
 * Empty Model for UploadImgContract; it adds no fields or methods.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

import com.drarorel.stuEduApp.ui.imgwork.contract.UploadImgContract;

public class UploadImgModel implements UploadImgContract.Model {
}
