// Stand-in for the outside AI beauty renderer, which sends the photo to the AI beauty server and
// hands back the server's picture. There is no AI server here: the result is the source picture
// itself, handed back at once as a successful render.
package app.core.ai;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.meitu.core.types.FaceData;

public class AiRenderer {

    /** The outcome of one render: status 0 is a result, 2 and 3 are failures. */
    public static class RenderResult {
        private final int status;
        private final Bitmap bitmap;

        RenderResult(int status, Bitmap bitmap) {
            this.status = status;
            this.bitmap = bitmap;
        }

        public int getStatus() {
            return status;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final int STATUS_OK = 0;

    private final MutableLiveData<RenderResult> resultLiveData = new MutableLiveData<>();
    private Bitmap resultBitmap;

    public AiRenderer(LifecycleOwner owner, ViewGroup container, boolean showProgress) {
    }

    public void process(String sessionKey, Bitmap source, FaceData faceData, Object mask, Object params,
                        boolean useCache) {
        resultBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        resultLiveData.postValue(new RenderResult(STATUS_OK, resultBitmap));
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public LiveData<RenderResult> getResultLiveData() {
        return resultLiveData;
    }
}
