/*
 * Pairs a class code with a class name, two plain Strings that stay null until their setters run.
 */
package com.drarorel.stuEduApp.ui.minework.model;

public class UserClass {

    private String ClassCode;
    private String ClassName;

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String ClassCode) {
        this.ClassCode = ClassCode;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }
}
