// Plain stand-in for the cocos2d-x engine's GL view: no renderer and no GL thread; it records itself
// for getInstance() and logs the EGL configuration it is given.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private static Cocos2dxGLSurfaceView mInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		mInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return mInstance;
	}

	@Override
	public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
		Log.i("Cocos2dxGLSurfaceView", "setEGLConfigChooser " + redSize + "," + greenSize + "," + blueSize + ","
				+ alphaSize + "," + depthSize + "," + stencilSize);
		super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
	}
}
