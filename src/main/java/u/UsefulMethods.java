package u;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class UsefulMethods {

    // unit vector from sp towards ep, neither argument is changed
    public static Vector2 GetDirection(Vector2 sp, Vector2 ep) {
        return ep.cpy().sub(sp).nor();
    }

    public static float GetDistance(Vector2 sp, Vector2 ep) {
        return sp.dst(ep);
    }

    public static void MoveCameraAroundRandomly(OrthographicCamera camera) {
        MoveCameraAroundRandomly(camera, 1, 1);
    }

    /**
     * Moves the camera by up to 5 units each way, x and y scaling the offset. The caller updates
     * the camera.
     */
    public static void MoveCameraAroundRandomly(OrthographicCamera camera, float x, float y) {
        camera.position.x += MathUtils.random(-5f, 5f) * x;
        camera.position.y += MathUtils.random(-5f, 5f) * y;
    }
}
