// Stand-in for the outside GL render core's halation filter; nothing is drawn here.
package core.common.render.filter;

import android.content.Context;

import com.drarerix.came.beautymain.opengl.MTGLRenderer;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

public class HalationFilter extends AbsOpenGLController {

    public HalationFilter(Context context, MTGLSurfaceView surfaceView, MTGLRenderer renderer) {
    }

    /** Would draw the filter at this strength (0..1). */
    public void setStrength(float strength) {
    }
}
