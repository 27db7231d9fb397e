package com.drarorel.stuEduApp.ui.classes.model;

import java.io.Serializable;

/**
 * A course type of course/centerconfig: its id, its name and its kind (1 national, else school).
 */
public class ClassTypeModel implements Serializable {
    private String Id;
    private String CourseClassName;
    private double ClassType;

    public String getId() {
        return Id;
    }

    public String getCourseClassName() {
        return CourseClassName;
    }

    public double getClassType() {
        return ClassType;
    }
}
