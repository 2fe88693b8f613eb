// Stand-in for the NewbieGuide library (com.app.hubert.guide, served only from JitPack): highlight shapes.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
