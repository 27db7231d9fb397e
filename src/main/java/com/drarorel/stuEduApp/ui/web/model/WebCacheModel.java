/*
 * Empty model side of WebCacheContract, holding no state and adding no behaviour.
 */
package com.drarorel.stuEduApp.ui.web.model;

import com.drarorel.stuEduApp.ui.web.contract.WebCacheContract;

public class WebCacheModel implements WebCacheContract.Model {

}
