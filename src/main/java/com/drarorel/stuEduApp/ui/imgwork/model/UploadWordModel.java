/*
 * Empty Model for UploadWordContract; it adds no fields or methods.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

import com.drarorel.stuEduApp.ui.imgwork.contract.UploadWordContract;

public class UploadWordModel implements UploadWordContract.Model {
}
