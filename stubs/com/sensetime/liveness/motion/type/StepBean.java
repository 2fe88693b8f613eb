// Stand-in for the SenseTime liveness sample's type.StepBean (vendor sample module, not served): one
// motion step with its text and state.
package com.sensetime.liveness.motion.type;

public class StepBean {
    public enum StepState { STEP_UNDO, STEP_CURRENT, STEP_COMPLETED }

    private final String name;
    private StepState state;

    public StepBean(String name, StepState state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public StepState getStepState() {
        return state;
    }

    public void setStepState(StepState state) {
        this.state = state;
    }
}
