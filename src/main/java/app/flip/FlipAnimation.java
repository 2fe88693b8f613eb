/*
 * Rotates a view about its vertical axis from one angle to another while moving it along the
 * camera's depth axis, which gives a 3D flip. initialize creates the Camera, and each frame
 * applyTransformation builds the view's matrix from it, then shifts that matrix so the turn pivots
 * on (centerX, centerY).
 */
package app.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.common.presenter.StringUtil2;

public class FlipAnimation extends Animation {

    public Camera camera;        //视角效果(摄像机效果，看起来有3D的感觉)  

    public final float centerX;  //中心点X轴  
    public final float centerY;  //中心点y轴  
    public final float depth;    //深度，过渡移动的量  
    public final float fromDegrees;  //开始角度  
    public final float toDegrees;    //结束角度  
    public final boolean reverse;    //是否应用Y轴反转效果  

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {

        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera only exists after initialize has run, so applyTransformation must not be
        // called before it.
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        //区间变换  
        float degrees = StringUtil2.lerpFloat(toDegrees, fromDegrees, interpolatedTime, fromDegrees);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();
        // With reverse the view moves from 0 to depth as time runs 0 to 1; otherwise it moves from
        // depth back to 0. Example: depth 300 at time 0.25 gives 75 with reverse and 225 without.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the content so the centre sits at the origin before the camera matrix, and back
        // afterwards, makes the rotation turn about the centre rather than about the top-left
        // corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
