/*
 * Declares an empty serializable type with no fields or behaviour.
 */
package com.drarorel.stuEduApp.editnote.model;

import java.io.Serializable;

public class AudioModel implements Serializable {
}
