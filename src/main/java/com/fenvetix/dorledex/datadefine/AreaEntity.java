package com.fenvetix.dorledex.datadefine;

/** One entry of the area and bank-branch choices: its name and code. */
public class AreaEntity {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
