// Stand-in for the NewbieGuide library (com.app.hubert.guide, served only from JitPack): a layout shown beside a highlight.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
