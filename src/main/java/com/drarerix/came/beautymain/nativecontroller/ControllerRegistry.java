package com.drarerix.came.beautymain.nativecontroller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.Matrix;

import com.elrovio.camera.beauty.ShareResultCallback;
import com.meitu.core.facedetect.FaceDetector;
import com.meitu.core.types.FaceData;
import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.widget.gesturewidget.FaceHotAreaView;

import java.util.List;
import java.util.UUID;

/**
 * The editing session of the beauty editor: the photo opened, the faces found in it, the images
 * after every applied step (kept by NativeStackManager) and the steps themselves (ImageStack),
 * with undo and redo over both. Tools read the current image here and push their result back.
 */
public class ControllerRegistry {

    private static ControllerRegistry instance;

    private ImageStack imageStack = new ImageStack();
    private final String sessionKey = UUID.randomUUID().toString();
    private NativeBitmap sourceImage;
    private FaceData faceData;
    private boolean saved;
    private boolean selfieMode;
    private int displayState;
    private boolean restore;
    private int selectedFace;
    private float[] facePoints;
    private boolean faceAreaUsed;
    private FaceHotAreaView hotAreaView;
    private final float[] previewMatrix = new float[16];
    private final float[] projectMatrix = new float[16];

    private ControllerRegistry() {
        Matrix.setIdentityM(previewMatrix, 0);
        Matrix.setIdentityM(projectMatrix, 0);
    }

    public static synchronized ControllerRegistry getInstance() {
        if (instance == null) {
            instance = new ControllerRegistry();
        }
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    /**
     * Opens the photo at imagePath as the session's original and looks for faces in it. False
     * when the file cannot be decoded.
     */
    public synchronized boolean open(String imagePath) {
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return false;
        }
        sourceImage = NativeBitmap.createBitmap(bitmap);
        faceData = FaceDetector.instance().faceDetect_Bitmap(bitmap);
        NativeStackManager.getInstance().clear();
        imageStack = new ImageStack();
        NativeStackManager.getInstance().set(0, sourceImage);
        saved = false;
        return true;
    }

    /**
     * Adds a step: its result image becomes the current image. Steps undone before are dropped.
     * markUnsaved makes the photo need saving again.
     */
    public synchronized void pushImage(NativeBitmap image, boolean markUnsaved, ImageStackModel model) {
        imageStack.push(model);
        NativeStackManager.getInstance().set(imageStack.getPosition(), image);
        if (markUnsaved) {
            saved = false;
        }
    }

    public synchronized NativeBitmap getCurrentImage() {
        return NativeStackManager.getInstance().get(imageStack.getPosition());
    }

    /**
     * The pixels of the photo as opened, or null before a photo is opened.
     */
    public synchronized Bitmap getSourceBitmap() {
        return sourceImage == null ? null : sourceImage.getImage();
    }

    public synchronized ImageStack getImageStack() {
        return imageStack;
    }

    public synchronized List<ImageStackModel> getEditSteps() {
        return imageStack.getAnalyticsStepQueue();
    }

    public synchronized boolean canUndo() {
        return imageStack.canUndo();
    }

    public synchronized boolean canRedo() {
        return imageStack.canRedo();
    }

    public synchronized void undo() {
        imageStack.undo();
        saved = false;
    }

    public synchronized void redo() {
        imageStack.redo();
        saved = false;
    }

    /**
     * Whether any step is in effect, so the photo differs from the original.
     */
    public synchronized boolean needSave() {
        return imageStack.canUndo();
    }

    public synchronized boolean isSaved() {
        return saved;
    }

    public synchronized void setSaved(boolean saved) {
        this.saved = saved;
    }

    public synchronized boolean hasFace() {
        return faceData != null && faceData.getFaceCount() > 0;
    }

    public synchronized FaceData getFaceData() {
        return faceData;
    }

    public FaceData getArFaceParam() {
        return getFaceData();
    }

    public NativeBitmap getArImageParam() {
        return getCurrentImage();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Once the share page has shown the saved photo, the session counts as saved.
     */
    public ShareResultCallback getShareCallback() {
        return () -> setSaved(true);
    }

    /**
     * Face mode: the tool opened works on a face of the photo.
     */
    public synchronized void setSelfieMode(boolean selfieMode) {
        this.selfieMode = selfieMode;
        restore = false;
    }

    public synchronized boolean isActive() {
        return selfieMode;
    }

    public synchronized boolean needRestore() {
        return selfieMode;
    }

    public synchronized void setRestore(boolean restore) {
        this.restore = restore;
    }

    public synchronized void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    /**
     * Whether the display shows something other than the plain photo (e.g. a zoomed face).
     */
    public synchronized boolean isAltMode() {
        return displayState != 0;
    }

    public synchronized void setSelectedFace(int selectedFace) {
        this.selectedFace = selectedFace;
        faceAreaUsed = true;
    }

    public synchronized void setFacePoints(float[] facePoints) {
        this.facePoints = facePoints;
    }

    public synchronized boolean isFaceAreaUsed() {
        return faceAreaUsed;
    }

    public synchronized FaceHotAreaView getHotAreaView() {
        return hotAreaView;
    }

    public synchronized void setHotAreaView(FaceHotAreaView hotAreaView) {
        this.hotAreaView = hotAreaView;
    }

    public synchronized float[] getPreviewMatrix() {
        return previewMatrix.clone();
    }

    public synchronized float[] getProjectMatrix() {
        return projectMatrix.clone();
    }

    public synchronized void setProjectMatrix(float[] matrix) {
        if (matrix != null && matrix.length >= 16) {
            System.arraycopy(matrix, 0, projectMatrix, 0, 16);
            System.arraycopy(matrix, 0, previewMatrix, 0, 16);
        }
    }

    /**
     * Ends the session: the images are dropped.
     */
    public synchronized void release() {
        NativeStackManager.getInstance().clear();
        sourceImage = null;
    }
}
