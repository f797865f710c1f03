// Stand-in for the outside GL beauty engine's face reshaping. Like the stand-in face detection it
// sees one face, placed by the picture's proportions; it draws nothing and keeps the reshape values
// of each part (face, eyes, nose, mouth), indexed as MTTuneEffectParam numbers them.
package effect.common.engine.beauty;

import android.content.Context;
import android.graphics.RectF;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.meitu.core.openglEffect.MTTuneEffectParam;

import java.util.ArrayList;
import java.util.List;

import framework.core.opengl.controller.AbsOpenGLController;

public class BeautyEngine extends AbsOpenGLController {

    /** Told when the face features asked for are known. */
    public interface FaceFeatrueCallBack {
        void onFaceFeatures();
    }

    private final float[] faceParams = new float[2];
    private final float[] eyeParams = new float[4];
    private final float[] noseParams = new float[5];
    private final float[] mouthParams = new float[3];
    private boolean needShowFaceSelect = true;

    public BeautyEngine(Context context, MTGLSurfaceView surfaceView, Object renderer) {
    }

    public boolean hasFace() {
        return true;
    }

    public int getFaceCount() {
        return 1;
    }

    /** Would prepare the effect of every face; there is one. */
    public void initMultiFace() {
    }

    /** Would prepare the effect for the selected face. */
    public void initEffect() {
    }

    public void selectFace(int index) {
    }

    public boolean needShowFaceSelect() {
        return needShowFaceSelect;
    }

    public void setNeedShowFaceSelect(boolean need) {
        needShowFaceSelect = need;
    }

    /** The features are known as soon as they are asked for. */
    public void requestFaceFeatures(FaceFeatrueCallBack callBack) {
        callBack.onFaceFeatures();
    }

    /** The face, in a view of this size: the middle of the picture, a little above center. */
    public List<RectF> getFaceDataSource(int width, int height) {
        List<RectF> faces = new ArrayList<>();
        faces.add(new RectF(width * 0.3f, height * 0.25f, width * 0.7f, height * 0.6f));
        return faces;
    }

    public float[] getFaceParams() {
        return faceParams;
    }

    public float[] getEyeParams() {
        return eyeParams;
    }

    public float[] getNoseParams() {
        return noseParams;
    }

    public float[] getMouthParams() {
        return mouthParams;
    }

    public boolean hasEffect() {
        for (float[] part : new float[][]{faceParams, eyeParams, noseParams, mouthParams}) {
            for (float value : part) {
                if (value != 0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Would keep the slider values of every item with the confirmed result. */
    public void setItemValues(Float[] values) {
    }

    /** Would show the picture without the effect. */
    public void showOriginal() {
    }

    /** Would show the picture with the effect again. */
    public void showEffect() {
    }

    public void setChin(float chin, float jaw) {
        faceParams[MTTuneEffectParam.FaceChin] = chin;
    }

    public void setFaceWidth(float value) {
        faceParams[MTTuneEffectParam.FaceWidth] = value;
    }

    public void setEyeSize(float value) {
        eyeParams[MTTuneEffectParam.EyeSize] = value;
    }

    public void setEyeHeight(float value) {
        eyeParams[MTTuneEffectParam.EyeHeight] = value;
    }

    public void setEyeDistance(float value) {
        eyeParams[MTTuneEffectParam.EyeDistance] = value;
    }

    public void setEyeTilt(float value) {
        eyeParams[MTTuneEffectParam.EyeTilt] = value;
    }

    public void setNoseSize(float value) {
        noseParams[MTTuneEffectParam.NoseSize] = value;
    }

    public void setNoseUpDown(float value) {
        noseParams[MTTuneEffectParam.NoseUpDown] = value;
    }

    public void setNoseWingWidth(float value) {
        noseParams[MTTuneEffectParam.NoseWingWidth] = value;
    }

    public void setNoseBridgeWidth(float value) {
        noseParams[MTTuneEffectParam.NoseBridgeWidth] = value;
    }

    public void setNoseHeadSize(float value) {
        noseParams[MTTuneEffectParam.NoseHeadSize] = value;
    }

    public void setMouthSize(float value) {
        mouthParams[MTTuneEffectParam.MouthSize] = value;
    }

    public void setMouthHeight(float value) {
        mouthParams[MTTuneEffectParam.MouthHeight] = value;
    }

    public void setMouthThick(float value) {
        mouthParams[MTTuneEffectParam.MouthThick] = value;
    }
}
