// Stand-in for SenseTime's model.Location (face SDK, not served): where the face is.
package com.sensetime.ssidmobile.sdk.liveness.interactive.model;

public class Location {
}
