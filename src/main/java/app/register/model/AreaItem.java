package app.register.model;

import java.util.ArrayList;
import java.util.List;

/** One province, city or district of the area dictionary, with the areas under it. */
public class AreaItem {
    public String code;
    public String name;
    public List<AreaItem> children = new ArrayList<>();
}
