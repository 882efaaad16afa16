/*
 * Stand-in for AndEngine's Engine: while started, it updates the scene and the camera's HUD 60
 * times a second on the main looper, and it turns touches on its view into TouchEvents in camera
 * coordinates for the scene. Nothing is drawn.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private static final int FRAMES_PER_SECOND = 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * Frames run on the main looper at a fixed 60 per second. AndEngine runs its updates on its
	 * own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mStartMillis;
	private long mLastFrameMillis;
	private long mFrames;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastFrameMillis) / 1000f);
			Engine.this.mLastFrameMillis = now;
			Engine.this.mFrames++;
			Engine.this.postFrame();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		this.mHandler.removeCallbacks(this.mFrame);
		this.mStartMillis = SystemClock.uptimeMillis();
		this.mLastFrameMillis = this.mStartMillis;
		this.mFrames = 0;
		this.postFrame();
	}

	/**
	 * Frame n falls at n/60 s after the start, so that every second has 60 frames.
	 */
	private void postFrame() {
		this.mHandler.postAtTime(this.mFrame, this.mStartMillis + (this.mFrames + 1) * 1000 / FRAMES_PER_SECOND);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/**
	 * Only the scene and the HUD are updated here. AndEngine also runs its registered update
	 * handlers and the camera.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		if (this.getCamera().getHUD() != null) {
			this.getCamera().getHUD().onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX() * this.getCamera().getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * this.getCamera().getHeight() / pView.getHeight();
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
