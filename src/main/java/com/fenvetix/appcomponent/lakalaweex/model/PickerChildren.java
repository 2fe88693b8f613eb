/*
 * Holds one node of a tree of picker options: a display text, a value and a list of child nodes of
 * the same type, so deeper levels nest by recursion.
 */
package com.fenvetix.appcomponent.lakalaweex.model;

import java.util.List;

import wheel.label.LabelProvider;

public class PickerChildren implements LabelProvider {
    /**
     * Stays null until setChildrens is called, because nothing here creates the list; code that
     * walks the tree must treat null as a leaf.
     */
    private List<PickerChildren> childrens;
    private String text;
    private String value;

    public List<PickerChildren> getChildrens() {
        return this.childrens;
    }

    public String getText() {
        return this.text;
    }

    /** The wheel shows the text. */
    @Override
    public String getLabel() {
        // Returns the same field as getText, so changing the text also changes what the label
        // provider reports.
        return this.text;
    }

    public String getValue() {
        return this.value;
    }

    public void setChildrens(List<PickerChildren> childrens) {
        this.childrens = childrens;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
